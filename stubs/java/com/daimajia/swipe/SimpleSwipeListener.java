/*
 * Stand-in for the swipe library's listener, which no registry serves: told when a row is swiped
 * open.
 */
package com.daimajia.swipe;

public class SimpleSwipeListener {

    public void onOpen(SwipeLayout layout) {
    }
}
