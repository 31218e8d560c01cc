/*
 * Keeps a scrolling window of tile ids, five lanes by ten rows, over a looping track read from a
 * comma-separated map file. It draws that window, animates some tiles, and reports what the car
 * meets in its lane. Each tick, moveAhead adds speed to the pixel offset roady. Every 90 pixels it
 * shifts the window five cells toward higher indices and loads the next map row into cells 0–4,
 * while animate cycles frame ids every fifth tick. roadAction and the stone checks read rows 6 and
 * 7 (indices 30–39) and look up names in ElementMap, whose list position is the tile id. An edit
 * mode lets a caller pick a visible cell and overwrite the map entry behind it.
 */
package com.jaldavia.jumpingcars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.Arrays;

public class Road {
    
    /**
     * Pixels added to roady on each moving tick; zero keeps the road still even while mayMove is
     * true.
     */
    float speed = 0f;
    float maxspeed = 0f;
    /**
     * Pixel offset inside the current 90-pixel row. roadAction checks tiles only above 30 and
     * rearms only at 20 or below.
     */
    float roady = 0f;
    /**
     * Car height; car collisions in roadAction apply only while it is below 10.
     */
    float altitude = 0f;
    
    /**
     * Counts whole rows scrolled, one each time roady passes 90.
     */
    int distance = 0;
    int animationTimer = 0;
    /**
     * Index of the next RoadMap row that moveAhead will load; it wraps to 0 at the end of the map.
     */
    int maprow = 0;
    
    /**
     * Latch that lets roadAction act only once per row pass.
     */
    boolean canCheckRoadAction = true;
    boolean mayMove = true;
    boolean edit = false;
    /**
     * Starts true, so the first getNextLap call reports a lap.
     */
    boolean nextLap = true;
    
    /**
     * Flat track data, five ids per row, so entry row*5+lane holds one tile.
     */
    ArrayList<Integer> RoadMap = new ArrayList<Integer>();
    /**
     * Name of each tile id. A trailing dot lets a row-7 tile take priority over the row-6 tile in
     * the same lane when roadAction and the stone checks compare them.
     */
    ArrayList<String> ElementMap = new ArrayList<String>();
    
    String editmode = "SELECTSPOT";
    
    /**
     * Visible tile ids, ten rows of five lanes at index row*5+lane. Row 0 is filled from the map
     * and drawn at the smallest y.
     */
    int[] currentRoad = new int[50];
    /**
     * For each visible cell, the RoadMap index it was copied from, so edits can be written back to
     * the right map entry.
     */
    int[] currentRoadMap = new int[50];
    
    TextureRegion[][] regionElements;
    TextureRegion regionWhitelines;
    TextureRegion regionWhitelines2;
    TextureRegion regionElementMap;
    
    Sprite spriteWhitelines;
    Sprite spriteWhitelines2;
    Sprite spriteElementMap;
    
    public Road(){
    	// Id 0 is ROAD, so the window starts as plain road. readMap and setupElementMap then fill
    	// the lists before the textures load.
    	emptyRoad();

        //Fill Currentroad Map 0-49
        for(int y=0;y<50;y++){
            // Identity start, so that before any scrolling cell n edits RoadMap entry n.
            currentRoadMap[y] = y;
        }
        
        readMap();
        setupElementMap();
        
        regionElements = SpriteMaster.loadTextureRegionAndSplit("data/elements.jpg",90,90);
        regionWhitelines = SpriteMaster.loadTextureRegion("data/whitelines.png",450,1980);
        regionWhitelines2 = SpriteMaster.loadTextureRegion("data/whitelines.png",450,800);
        regionElementMap = SpriteMaster.loadTextureRegion("data/elements.jpg",450,1980);
        
        spriteWhitelines = SpriteMaster.createSprite(regionWhitelines);
        spriteWhitelines2 = SpriteMaster.createSprite(regionWhitelines2);
        spriteElementMap = SpriteMaster.createSprite(regionElementMap);
        
        spriteWhitelines.setSize(450,800);
        spriteWhitelines2.setSize(450,800);
        spriteElementMap.setSize(450,800);
        
        spriteWhitelines.setPosition(0,0);
        spriteWhitelines2.setPosition(0,0);
        spriteElementMap.setPosition(0,0);
        
    }
        
    public void render(SpriteBatch spritebatch) {
    	 //Draw current road map
        for(int y=0;y<10;y++){
            for(int x=0;x<5;x++){
                // Tile id q selects a texture cell by q%5 and q/5; for example, id 37 gives xx 2
                // and yy 7.
                int q = currentRoad[(y*5)+x];
                int yy = q/5;
                int xx = q - (yy*5);
                // Rows sit 90 pixels apart and are shifted down by one row, so row 0 slides from
                // -90 up to 0 as roady grows from 0 to 90 before the next shift.
                spritebatch.draw(regionElements[xx][yy], (x*90), roady + ((y*90)-90), 90, 90);
            }
        }
        
        // Spot selection shows only the grid overlay; element selection draws the whole element
        // sheet with the grid on top of it.
        if(edit&&editmode.equals("SELECTSPOT")){
            spriteWhitelines2.draw(spritebatch);
        }
        
        if(edit&&editmode.equals("SELECTELEMENT")){
            spriteElementMap.draw(spritebatch);
            spriteWhitelines.draw(spritebatch);
        }
 
    }
    
    public void tick(){
        // Scrolling runs before animation, so a row loaded on this tick is also advanced when the
        // timer reaches five.
        moveAhead();
        animate();
    }
    
    public void emptyRoad(){
    	Arrays.fill(currentRoad, 0);
    }
    
    public void setMaprow(int row){
        this.maprow = row;
    }
    
    public int getRoadMapLength(){
        // Integer division drops an incomplete trailing row; 23 entries give 4.
        return RoadMap.size()/5;
    }
    
    public int getMaprow(){
        return maprow;
    }
    
    public void resetRoady(){
        roady = 0;
    }
    
    public void setEdit(boolean enabled){
        // Entering edit always starts at spot selection. Leaving edit keeps the last mode, but
        // render then draws no overlay.
        if(enabled){
            editmode = "SELECTSPOT";
        }
        this.edit = enabled;
    }
    
    public boolean getEdit(){
        return edit;
    }
    
    public void setMayMove(boolean value){
        this.mayMove = value;
    }
    
    /**
     * lane runs from 1 to 5, and cells (lane-1)+30 and (lane-1)+35 are the car's lane in rows 6
     * and 7. Returns the tile name without its dot, or an empty string when the latch is off or
     * roady is 30 or less.
     */
    public String roadAction(int lane){

        String r = "";
        // After one check the latch stays off until roady is 20 or below, for example just after
        // moveAhead wraps it.
        if(roady > 30 && canCheckRoadAction==true){
            int e = currentRoad[(lane-1) + 30];
            int e2 = currentRoad[(lane-1) + 35];
            int at = (lane-1) + 30;
            r = ElementMap.get(e);
            // A row-7 name with a dot after its first character wins; for example, CAR. at row 7
            // beats GRASS at row 6.
            if(ElementMap.get(e2).indexOf(".")>0){
                r = ElementMap.get(e2);
                at = (lane-1) + 35;
            }
            r = r.replace(".","");
            
            canCheckRoadAction = false;
            
            if(r.equals("TREE")){
                // Tree ids 20–23 and 25–27 minus 10 give 10–13 and 15–17, all GRASS, so a tree
                // that is hit turns into grass. This writes the row-6 cell because a TREE name has
                // no dot and so can only come from there.
                currentRoad[(lane-1) + 30] = e-10;
            }
            if(r.equals("PUDDLE")){
                // Puddles and turbos turn back into plain road at the cell the name came from, so
                // each one triggers only once.
                currentRoad[at] = 0;
            }
            if(r.equals("TURBO")){
                currentRoad[at] = 0;
            }
            if(r.equals("FLOWER1")){
                // Id 13 is a GRASS tile, so a flower that is hit becomes grass.
                currentRoad[at] = 13;
            }
            if(r.equals("FLOWER2")){
                currentRoad[at] = 13;
            }
            
            //Car hits another car
            if(r.equals("CAR")){
                
                //Player car hits enemy car left rear
                if((e==24||e==34||e==40||e==41||e==42||e==50||e==51||e==52)&&altitude<10){
                    // Each collision clears the two cells of the car that was hit. It tests the
                    // raw ids e and e2, whichever row r came from.
                    currentRoad[(lane-1) + 30] = 0;
                    currentRoad[(lane-1) + 35] = 0;
                }
                
                //Player car hits enemy car left front
                if((e==29||e==39||e==45||e==46||e==47||e==55||e==56||e==57)&&altitude<10){
                    currentRoad[(lane-1) + 25] = 0;
                    currentRoad[(lane-1) + 30] = 0;
                }
                
                //Enemy car hits player car left rear
                if((e2==24||e2==34||e2==40||e2==41||e2==42||e2==50||e2==51||e2==52)&&altitude<10){
                    currentRoad[(lane-1) + 35] = 0;
                    currentRoad[(lane-1) + 40] = 0;
                }
                
                //Enemy car hits player car left front
                if((e2==29||e2==39||e2==45||e2==46||e2==47||e2==55||e2==56||e2==57)&&altitude<10){
                    currentRoad[(lane-1) + 30] = 0;
                    currentRoad[(lane-1) + 35] = 0;
                }
                
                //Player car hits enemy car middle rear
                if((e==43||e==48||e==53||e==58)&&altitude<10){
                    // Middle-rear ids clear this lane and the lane to the right (index lane+30);
                    // right-rear ids clear this lane and the lane to the left.
                    currentRoad[(lane-1) + 30] = 0;
                    currentRoad[(lane) + 30] = 0;
                }
                //Player car hits enemy car right rear
                if((e==44||e==49||e==54||e==59)&&altitude<10){
                    currentRoad[(lane-1) + 30] = 0;
                    currentRoad[(lane-2) + 30] = 0;
                }
                
                
                //Enemy car hits player car middle rear
                if((e2==43||e2==48||e2==53||e2==58)&&altitude<10){
                    currentRoad[(lane-1) + 35] = 0;
                    currentRoad[(lane) + 35] = 0;
                }
                
                //Enemy car hits player car right rear
                if((e2==44||e2==49||e2==54||e2==59)&&altitude<10){
                    currentRoad[(lane-1) + 35] = 0;
                    currentRoad[(lane-2) + 35] = 0;
                }
                
                
                
            }
        }
        
        //Reset canCheckRoadAction
        if(roady <= 20){
            canCheckRoadAction = true;
        }
        
        return r;
    }
    
    /**
     * Returns true when the lane to the right holds a stone, using the same row-7 priority as
     * roadAction. Lane 5 always returns true, so the right edge blocks like a stone.
     */
    public boolean stoneToTheRight(int lane){
        boolean r= false;
        if(lane<5){
            // Because lane counts from 1, index lane+30 is the row-6 cell of the next lane.
            int e = currentRoad[lane + 30];
            int e2 = currentRoad[lane + 35];
            String b = ElementMap.get(e);
            if(ElementMap.get(e2).indexOf(".")>0){
                b = ElementMap.get(e2);
            }
            if(b.replace(".","").equals("STONE")){
                r=true;
            }
        }else{
            r=true;
        }        
        return r;
    }
    
    /**
     * Mirror of stoneToTheRight: lane 1 always reports a stone, and (lane-2)+30 is the row-6 cell
     * of the lane to the left.
     */
    public boolean stoneToTheLeft(int lane){
        boolean r=false;
        if(lane>1){
            int e = currentRoad[(lane-2) + 30];
            int e2 = currentRoad[(lane-2) + 35];
            String b = ElementMap.get(e);
            if(ElementMap.get(e2).indexOf(".")>0){
                b = ElementMap.get(e2);
            }
            if(b.replace(".","").equals("STONE")){
                r=true;
            }
        }else{
            r=true;
        }
        return r;
    }
    
    /**
     * Lets a caller rearm roadAction before roady drops back to 20.
     */
    public void reenableCanCheckRoadAction(){
        canCheckRoadAction = true;
    }
    
    private void animate(){
        // Frames advance once every five ticks, and then the timer resets.
        animationTimer = animationTimer + 1;
        if(animationTimer == 5){
            for(int x=0;x<50;x++){
                // Each animated range cycles in place; for example, turbo 9 goes to 10 and wraps
                // to 5. The ranges are disjoint and every wrap lands inside its own range, so a
                // cell moves at most one frame per pass.
                if(currentRoad[x] >= 5 && currentRoad[x] <= 9){
                    currentRoad[x] = currentRoad[x] + 1;
                    if(currentRoad[x] == 10){
                        currentRoad[x] = 5;
                    }
                }
                
                // This cycle stops before 34, which ElementMap names CAR.
                if(currentRoad[x] >= 30 && currentRoad[x] <= 33){
                    currentRoad[x] = currentRoad[x] + 1;
                    if(currentRoad[x] == 34){
                        currentRoad[x] = 30;
                    }
                }
                
                if(currentRoad[x] >= 35 && currentRoad[x] <= 38){
                    currentRoad[x] = currentRoad[x] + 1;
                    if(currentRoad[x] == 39){
                        currentRoad[x] = 35;
                    }
                }
                
                // Ids 93 and 94, both MULTI, alternate.
                if(currentRoad[x] >= 93 && currentRoad[x] <= 94){
                    currentRoad[x] = currentRoad[x] + 1;
                    if(currentRoad[x] == 95){
                        currentRoad[x] = 93;
                    }
                }
                
                //Flower1
                if(currentRoad[x] >= 100 && currentRoad[x] <= 102){
                    currentRoad[x] = currentRoad[x] + 1;
                    if(currentRoad[x] == 103){
                        currentRoad[x] = 100;
                    }
                }
                
                //Flower2
                if(currentRoad[x] >= 105 && currentRoad[x] <= 107){
                    currentRoad[x] = currentRoad[x] + 1;
                    if(currentRoad[x] == 108){
                        currentRoad[x] = 105;
                    }
                }
            }
            animationTimer = 0;
        }
    }
    
    private void readMap(){
        // Without the file, RoadMap stays empty. Each comma-separated part must be a bare integer,
        // since parseInt throws NumberFormatException on spaces or line breaks.
        if(Gdx.files.internal("data/map.data").exists()){
            FileHandle handle = Gdx.files.internal("data/map.data");
            String[] parts = handle.readString().split(",");
            for(int x=0;x<parts.length;x++){
                RoadMap.add(Integer.parseInt(parts[x]));
            }
        }
    }
    
    public void setMapElement(int element, int index){
        // Writes through currentRoadMap so the new id lands on the map entry this cell came from.
        // Within this class the change stays in the in-memory list and shows again on the next
        // lap.
        RoadMap.set(currentRoadMap[index], element);
        currentRoad[index] = element;
        this.editmode = "SELECTSPOT";
    }
    
    /**
     * First step of an edit: switches to element selection and returns the RoadMap index behind
     * the visible cell. The caller then passes the same visible index to setMapElement.
     */
    public int setMapSelection(int index){
        this.editmode = "SELECTELEMENT";
        return currentRoadMap[index];
    }
    
    
    private void moveAhead(){
        if(mayMove){

            // Only one row shifts per tick, even when speed would carry roady more than 90 past
            // the last shift.
            roady = roady + speed;
            
            if(roady > 90){
                distance = distance + 1;
                
                // Equals roady - 90, which carries the overshoot forward; for example, 93.5
                // becomes 3.5.
                roady = 0 - (90 - roady);
                
                //Move current road forward
                for(int x=0;x<45;x++){
                    // Copies from the top down so each row moves up five indices before it is
                    // overwritten; the old row 9 (indices 45–49) is dropped.
                    currentRoad[49-x] = currentRoad[44-x];
                    currentRoadMap[49-x] = currentRoadMap[44-x];
                }
                
                //New current road row
                for(int x=0;x<5;x++){
                    
                    // Past the end of RoadMap the track restarts at row 0 and a lap is flagged.
                    // For example, with 20 entries and maprow 4, index 20 is missing, so row 0
                    // loads and maprow becomes 1.
                    if(RoadMap.size()<(maprow*5)+x+1){ //Next row doesn't exist
                        maprow = 0;
                        nextLap = true;
                    }
                    
                    currentRoad[x] = RoadMap.get((maprow*5)+x);
                    currentRoadMap[x] = (maprow*5)+x;
                }
                
                maprow = maprow +1;
            }
            
            
        }
    }
    
    public boolean getNextLap(){
        // Read-and-clear: reports a lap once, then false until moveAhead wraps again.
        boolean r = this.nextLap;
        this.nextLap = false;
        return r;
    }
    
    public void setSpeed(float value){
        this.speed = value;
    }
    
    public void setAltitude(float value){
        this.altitude = value;
    }
    
    public void setMaxSpeed(float value){
        this.maxspeed = value;
    }
    
    private void setupElementMap(){
        // Each list position is a tile id, so the order must match the ids in the map file and the
        // texture lookup in render; the 110 names cover ids 0 to 109.
        ElementMap.add("ROAD");         //0
        ElementMap.add("STONE.");
        ElementMap.add("STONE.");
        ElementMap.add("STONE.");
        ElementMap.add("STONE.");
        ElementMap.add("TURBO.");       //5
        ElementMap.add("TURBO.");
        ElementMap.add("TURBO.");
        ElementMap.add("TURBO.");
        ElementMap.add("TURBO.");
        ElementMap.add("GRASS");        //10
        ElementMap.add("GRASS");
        ElementMap.add("GRASS");
        ElementMap.add("GRASS");
        ElementMap.add("STONE.");       //14 BIG ONE
        ElementMap.add("GRASS");
        ElementMap.add("GRASS");
        ElementMap.add("GRASS");
        ElementMap.add("GRASS");
        ElementMap.add("GRASS");
        
        ElementMap.add("TREE");         //20
        ElementMap.add("TREE");
        ElementMap.add("TREE");
        ElementMap.add("TREE");
        ElementMap.add("CAR.");
        ElementMap.add("TREE");         //25
        ElementMap.add("TREE");
        ElementMap.add("TREE");
        ElementMap.add("STONE.");       //28 BIG ONE
        ElementMap.add("CAR.");
        ElementMap.add("JUMPCIRCLE");   //30
        ElementMap.add("JUMPCIRCLE");
        ElementMap.add("JUMPCIRCLE");
        ElementMap.add("JUMPCIRCLE");
        ElementMap.add("CAR.");
        ElementMap.add("JUMPCIRCLE");   //35
        ElementMap.add("JUMPCIRCLE");
        ElementMap.add("JUMPCIRCLE");
        ElementMap.add("JUMPCIRCLE");
        ElementMap.add("CAR.");
        ElementMap.add("CAR.");         //40
        ElementMap.add("CAR.");
        ElementMap.add("CAR.");
        ElementMap.add("CAR.");
        ElementMap.add("CAR.");
        ElementMap.add("CAR.");         //45
        ElementMap.add("CAR.");
        ElementMap.add("CAR.");
        ElementMap.add("CAR.");
        ElementMap.add("CAR.");
        ElementMap.add("CAR.");         //50
        ElementMap.add("CAR.");
        ElementMap.add("CAR.");
        ElementMap.add("CAR.");
        ElementMap.add("CAR.");
        ElementMap.add("CAR.");         //55
        ElementMap.add("CAR.");
        ElementMap.add("CAR.");
        ElementMap.add("CAR.");
        ElementMap.add("CAR.");
        
        ElementMap.add("ROAD");         //60
        ElementMap.add("ROAD");
        
        ElementMap.add("ROAD");         //62
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
        
        ElementMap.add("ROAD");         //67
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
        
        ElementMap.add("WATER.");       //73
        ElementMap.add("WATER.");
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");         //77
        
        ElementMap.add("ROAD");         
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
        
        ElementMap.add("ROAD");         //83
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
        ElementMap.add("STONE.");         
        
        ElementMap.add("ROAD");         //88
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
        ElementMap.add("STONE.");
        
        ElementMap.add("MULTI.");       //93
        ElementMap.add("MULTI.");
        ElementMap.add("PUDDLE.");
        ElementMap.add("ROAD");
        ElementMap.add("STONE.");       //97
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
        
        ElementMap.add("FLOWER1.");     //100
        ElementMap.add("FLOWER1.");
        ElementMap.add("FLOWER1.");
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");         //104
        
        ElementMap.add("FLOWER2.");     //105
        ElementMap.add("FLOWER2.");
        ElementMap.add("FLOWER2.");
        ElementMap.add("ROAD");
        ElementMap.add("ROAD");
    }

    public void dispose() {
    	// After dispose every array and list is null, so this Road must not be ticked, rendered or
    	// queried again.
    	SpriteMaster.disposeRegion(regionElements);
    	SpriteMaster.disposeRegion(regionWhitelines);
    	SpriteMaster.disposeRegion(regionElementMap);
    	SpriteMaster.disposeRegion(regionWhitelines2);
    	
    	spriteWhitelines = null;
        spriteElementMap = null;
        spriteWhitelines2 = null;
        ElementMap = null;
        RoadMap = null;
        currentRoad = null;
        currentRoadMap = null;
    }
}
