package com.dorvovex.swisscomutils.utils;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Helper class with methods to control navigation between activities
 * 
 */
public class BaseNavigationUtils {

	private static final String TAG = "NavigationUtils";
	
	private static String[] modelsWithShowHomeProblem = new String[]{"PAP5044DUO", "Combo"}; //devices on which the icon at the left top corner has to be hidden

	/**
	 * Start new activity
	 * 
	 * @param context
	 * @param clazz
	 */
    public static void changeActivity(Context context, Class clazz) {
    	Intent intent = new Intent(context, clazz);
    	context.startActivity(intent);
	}
    
    /**
     * Clear activity history and start new
     * 
     * @param activity
     * @param clazz
     */
    public static void changeActivityClearTop(Activity activity, Class clazz) {
    	Intent i = new Intent(activity, clazz);
		// The current activity is finished as well, so it does not stay in the back stack.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(i);
		activity.finish();
	}
    
    /**
     * Switch 'killable' activities with retaining intent
     * 
     * @param fromActivity
     * @param toActivity
     */
    public static void changeKillableActivity(Activity fromActivity, Class toActivity) {
    	// Copies extras, type and action so the next activity gets the same launch data.
    	Intent intent = fromActivity.getIntent();
    	Intent i = new Intent(fromActivity, toActivity);
    	i.putExtras(intent);
    	i.setType(intent.getType());
    	i.setAction(intent.getAction());
    	fromActivity.startActivity(i);
    	fromActivity.finish();
    }
    
    /**
     * Set action bar parameters
     * 
     * @param activity
     * @param actionBar
     */
    public static void setActionBar(Activity activity, ActionBar actionBar, boolean backDisabled) {
    	if (actionBar != null) {
			if (!backDisabled) {
				
				// Exact, case-sensitive match on Build.MODEL. Only the home icon is hidden; the up
				// arrow is left as is.
				String deviceModel = Build.MODEL;
				
				for (String model : modelsWithShowHomeProblem) {
					if (deviceModel.equals(model)) {
						actionBar.setDisplayShowHomeEnabled(false);
						break;
					}
				}
				
			} else {
				actionBar.setDisplayHomeAsUpEnabled(false);	    		
				actionBar.setHomeButtonEnabled(false);
			}
    	}
    }
    
    /**
     * Brings up the home screen without finishing the app. NEW_TASK is needed because context may
     * not be an activity.
     */
    public static void exit(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		context.startActivity(intent);
    }
}
