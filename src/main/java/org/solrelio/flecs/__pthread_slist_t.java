package org.solrelio.flecs;

/**
 *
 * {@snippet lang=c :
 * typedef __pthread_internal_slist __pthread_slist_t
 * }
 */
public class __pthread_slist_t extends __pthread_internal_slist {

  /**
   * Typedef alias: inherits every static accessor of __pthread_internal_slist unchanged.
   */
  __pthread_slist_t() {
    // Should not be called directly
  }

}
