/*
 * Pairs an event Type with the Sender that raised it. Sender is an empty marker interface, and
 * Receiver handles a type and sender pair through receiveEvent.
 */
package com.ixletro.swipesoccer.app.data;

public class Event
{
	public interface Sender
	{
	}
	
	public interface Receiver
	{
		void receiveEvent(Type type, Sender sender);
	}

	public enum Type
	{
		MATCH_STARTED,
		MATCH_OVER,
		PLAYER_DESTINATION_ADDED,
		PLAYER_CHECKPOINT_REACHED,
		PLAYER_DESTINATION_REACHED,
		BALL_KICKED;
	}
	
	public final Type type;
	public final Sender sender;
	
	public Event(Type type, Sender sender)
	{
		this.type = type;
		this.sender = sender;
	}
}
