/*
 * Application class that gets multidex support from its parent and adds nothing.
 */
package com.zentezo.dhaval.truthordare;

import android.support.multidex.MultiDexApplication;

public class MyApplication extends MultiDexApplication {
}
