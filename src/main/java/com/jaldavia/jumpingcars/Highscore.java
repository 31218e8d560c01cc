/*
 * Talks to a remote high-score service over plain HTTP: load fetches the current list and post
 * submits a score. Each returns the response body as one string with line breaks dropped. Both
 * block the calling thread and pass any IOException on to the caller. The stream is closed in
 * finally even when reading fails.
 */
package com.jaldavia.jumpingcars;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class Highscore {

	public Highscore()
	{
		
	}
	public String load() throws IOException
	{
		URL url = new URL("http://games-backend.example/stats/highscore/retrieve.php?c=6&app=jumpingcar"); 
		BufferedReader in = new BufferedReader(
	                new InputStreamReader(
	                url.openStream()));

		String inputLine;
		String returnedValue = "";
		try {
			while ((inputLine = in.readLine()) != null) 
				returnedValue += inputLine;
		} finally {
			in.close();
		}
	
	  return returnedValue;
	}
	
	public String post(String score)throws IOException
	{
		// score is appended to the query string exactly as passed, with no encoding.
		URL url = new URL("http://games-backend.example/stats/highscore/new.php?c=6&app=jumpingcar&d="+score); 
		BufferedReader in = new BufferedReader(
	                new InputStreamReader(
	                url.openStream()));

		String inputLine;
		String returnedValue = "";
		try {
			while ((inputLine = in.readLine()) != null) 
				returnedValue += inputLine;
		} finally {
			in.close();
		}
	
		return returnedValue; 
	}
	  

	public void dispose() {

		

	}
}
