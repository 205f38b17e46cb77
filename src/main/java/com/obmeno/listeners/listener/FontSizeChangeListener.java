/*
 * Receives the size picked in BaseActivity's font dialog, from 10 to 40.
 */
package com.obmeno.listeners.listener;

public interface FontSizeChangeListener {

	void onSizeChanged(int size);
}
