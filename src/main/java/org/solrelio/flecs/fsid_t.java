package org.solrelio.flecs;

/**
 * Same layout and accessors as __fsid_t under another name; adds nothing.
 */
public class fsid_t extends __fsid_t {
	fsid_t() {
		// Should not be called directly
	}
}
