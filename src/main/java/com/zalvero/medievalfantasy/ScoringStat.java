/*
 * Bundles a stat's name, value, multiplier and display flag; all are set by the constructor and
 * are package-private and not final.
 */
package com.zalvero.medievalfantasy;

public class ScoringStat
{
	String name;
	int value;
	int multiplier;
	boolean showStat;
	
	public ScoringStat(String name, int value, int multiplier, boolean showStat)
	{
		this.name = name;
		this.value = value;
		this.multiplier = multiplier;
		this.showStat = showStat;
	}
}
