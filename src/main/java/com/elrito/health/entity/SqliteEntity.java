/*
 * Contract for serializable entities that expose a String _id through get_id and set_id.
 */
package com.elrito.health.entity;

import java.io.Serializable;

public interface SqliteEntity extends Serializable {
	
	String get_id();

	void set_id(String _id);
	
}
