package org.solrelio.flecs;

/**
 *
 * {@snippet lang=c :
 * typedef __pthread_internal_list __pthread_list_t
 * }
 */
public class __pthread_list_t extends __pthread_internal_list {

  /**
   * Typedef alias: inherits every static accessor of __pthread_internal_list unchanged.
   */
  __pthread_list_t() {
    // Should not be called directly
  }

}
