package org.solrelio.flecs;

/**
 * Same layout and accessors as __sigset_t under another name; adds nothing.
 */
public class sigset_t extends __sigset_t {
	sigset_t() {
		// Should not be called directly
	}
}
