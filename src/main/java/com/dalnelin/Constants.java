package com.dalnelin;

public class Constants {
    /**
     * Id of the screen that BaseSlidingMenuActivity.loadFragment shows next.
     */
    public static int FID = 0;
}
