/*
 * Carries match-start choices: the AI level list, a friendly flag defaulting to true, and ground
 * and opponent levels.
 */
package com.ixletro.swipesoccer.app.data;

import java.util.List;

public class StartMatchOptions
{
	public List<AILevel> aiLevelList;
	public boolean isFirendly = true;
	public int groundLevel = 0;
	public int oppnentLevel = 0;
}
