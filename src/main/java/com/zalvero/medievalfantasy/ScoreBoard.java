/*
 * Holds a scoreboard title and a minimum value as public, mutable fields.
 */
package com.zalvero.medievalfantasy;

public class ScoreBoard {
	public String title;
	public int minValue;
	
	public ScoreBoard(String title, int minValue)
	{
		this.title = title;
		this.minValue = minValue;
	}
}
