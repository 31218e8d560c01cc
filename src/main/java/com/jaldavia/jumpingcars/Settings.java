/*
 * Stores string settings in a single external text file as concatenated "[key]=value;" entries.
 * Each method first creates the file empty if it is absent, then reads all of it. A value is found
 * by taking the text after the first "[key]=" up to the next ";".
 */
package com.jaldavia.jumpingcars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class Settings {
	
	public boolean firstGameStartEver() {
		
		return(!Gdx.files.external("data/jumpingcar/data.txt").exists());
		
	}
	
	public void writeSettingIfNotExists(String setting,String newValue) {
		FileHandle handle=Gdx.files.external("data/jumpingcar/data.txt");
		if (!Gdx.files.external("data/jumpingcar/data.txt").exists()) { handle.writeString("", false); }
		String dataFile=handle.readString();
		String tmpTxt="";
		// For "[a]=1;[b]=xy;" and key b, the tail "[b]=xy;" loses its prefix and is cut at ";",
		// giving "xy".
		if (dataFile.indexOf("["+setting+"]")>-1) {
			int occurance=dataFile.indexOf("["+setting+"]");
			tmpTxt=dataFile.substring(occurance, dataFile.length());
			tmpTxt=tmpTxt.replace("["+setting+"]=", "");
			tmpTxt=tmpTxt.substring(0, tmpTxt.indexOf(";"));
		}
		
		// The old entry is removed and the new one appended. The file is written only when no
		// stored value was found, so an existing non-empty value stays.
		dataFile=dataFile.replace("["+setting+"]="+tmpTxt+";", "");
		dataFile+="["+setting+"]="+newValue+";";
		if (tmpTxt=="") { handle.writeString(dataFile, false); }
	}
	
	public static String readSetting(String setting) {
		FileHandle handle=Gdx.files.external("data/jumpingcar/data.txt");
		if (!Gdx.files.external("data/jumpingcar/data.txt").exists()) { handle.writeString("", false); }
		String dataFile=handle.readString();
		String tmpTxt="";
		if (dataFile.indexOf("["+setting+"]")>-1) {
			int occurance=dataFile.indexOf("["+setting+"]");
			tmpTxt=dataFile.substring(occurance, dataFile.length());
			tmpTxt=tmpTxt.replace("["+setting+"]=", "");
			tmpTxt=tmpTxt.substring(0, tmpTxt.indexOf(";"));
		}
		
		// An empty string is returned when the key is absent.
		return(tmpTxt);
	}
	
	public static void writeSetting(String setting,String newValue) {
		FileHandle handle=Gdx.files.external("data/jumpingcar/data.txt");
		if (!Gdx.files.external("data/jumpingcar/data.txt").exists()) { handle.writeString("", false); }
		String dataFile=handle.readString();
		String tmpTxt="";
		if (dataFile.indexOf("["+setting+"]")>-1) {
			int occurance=dataFile.indexOf("["+setting+"]");
			tmpTxt=dataFile.substring(occurance, dataFile.length());
			tmpTxt=tmpTxt.replace("["+setting+"]=", "");
			tmpTxt=tmpTxt.substring(0, tmpTxt.indexOf(";"));
	}
		// Removing the exact old entry and appending the new one moves the key to the end of the
		// file. A value containing ";" would be cut short on the next read.
		dataFile=dataFile.replace("["+setting+"]="+tmpTxt+";", "");
		dataFile+="["+setting+"]="+newValue+";";
		handle.writeString(dataFile, false);
	}
	
}
