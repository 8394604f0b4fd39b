/*
 * Hands each fired event type and sender to every added receiver, in the order they were added, on
 * the caller's thread.
 */
package com.ixletro.swipesoccer.app;

import com.ixletro.swipesoccer.app.data.Event;

import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private List<Event.Receiver> receiverList = new ArrayList<Event.Receiver>();

	public EventBus(GameObjects gameObjects) {
	}

	public void addEventReceiver(Event.Receiver eventReceiver) {
		// A receiver added twice is called twice.
		receiverList.add(eventReceiver);
	}

	public void fireEvent(Event.Type eventType, Event.Sender eventSender) {
		for (Event.Receiver receiver : receiverList) {
			receiver.receiveEvent(eventType, eventSender);
		}
	}
}
