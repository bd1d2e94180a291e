/*
 * Same as ScoreBoard, with an added package-private show flag that is also set by the constructor.
 */
package com.zalvero.medievalfantasy;

public class ScoreBoard2 {
	public String title;
	public int minValue;
	boolean show;
	
	public ScoreBoard2(String title, int minValue, boolean show)
	{
		this.title = title;
		this.minValue = minValue;
		this.show = show;
	}
}
