/*
 * Shows one of two web pages inside a cancelable dark alert dialog, picking the page from the
 * launching intent's "acceptButton" extra, and ends the activity when the dialog is cancelled.
 * onCreate configures a WebView, loads the page, then hands the WebView to the dialog as its
 * content. onDestroy undoes this by removing mView from the window manager if it is set, then
 * detaching and destroying the WebView. The nested classes hold controller, touch and drawing
 * handlers that mostly just log.
 */
package com.galvovio.minetest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import tv.ouya.console.api.OuyaController;

public class MinetestMessage extends Activity {
	public AlertDialog mTextInputDialog;
	public EditText mTextInputWidget;
	WebView wv;
	DrawView mView;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// The intent must carry an extras bundle; a missing or unrecognised acceptButton value
		// leaves the WebView with no page loaded.
		Bundle b = getIntent().getExtras();
		String acceptButton = b.getString("acceptButton");		

		wv = new WebView(this);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setPluginsEnabled(true);		
        wv.setWebViewClient(new WebViewClient());
        wv.setWebChromeClient(new WebChromeClient());
        wv.clearCache(true);
		// This replaces the client set just above, since only the last client set is kept, so
		// links keep loading inside this WebView.
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
			}
		});
		WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUserAgentString("Mozilla/5.0 (Linux; U; Android 4.4; en-gb; ManylandWebView) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1");
        webSettings.setDomStorageEnabled(true);

		
		// The literal comes first so a null acceptButton gives false instead of throwing; the
		// match ignores case, so "DeadDark" loads the second page.
		if ("particlesoup".equalsIgnoreCase(acceptButton)){ wv.loadUrl("https://games.example/ouya/particlesoup.html");}
		if ("deaddark".equalsIgnoreCase(acceptButton)){ wv.loadUrl("https://games.example/ouya/deaddark.html");}

			AlertDialog.Builder alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
			// The dialog's layout becomes the WebView's parent, which is why onDestroy looks up
			// the parent before destroying it.
			alert.setView(wv);		                            
			// Cancelling, by back press or by touching outside since the dialog is cancelable,
			// also finishes the activity, which leads to onDestroy.
			alert.setOnCancelListener( 
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							dialog.cancel();
							finish();
						}
			    
					}
			);		    
			alert.setCancelable(true);		
			alert.show();
     }
	
	/**
	 * Builds a single MotionEvent of the given action at a fixed point, stamped now with an event
	 * time 100 ms later, and dispatches it to the given WebView.
	 */
	private void simulateDoubleTapEvent(WebView wv, int actionType) {
		// Obtain MotionEvent object
		Log.v("MSGv", "TAP *********");
		long downTime = SystemClock.uptimeMillis();
		long eventTime = SystemClock.uptimeMillis() + 100;
		float x = 100.407104f;
		float y = 378.52066f;
		int metaState = 0;
		MotionEvent motionEvent = MotionEvent.obtain(
		    downTime,
		    eventTime,
		    actionType,
		    x,
		    y,
		    metaState
		);

		Log.v("MSGv", "TAP *********");
		// Dispatch touch event to view
		wv.dispatchTouchEvent(motionEvent);
	}	
	
	@Override
	public void onDestroy() {
		Log.v("MSGV", "user cancelling dialog");
		// mView is cleared after removal so a second pass cannot remove it twice.
		if (mView != null) {
			WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
			windowManager.removeView(mView);
			mView = null;
		}		
		if (wv != null)
		{
			// The WebView is detached from the dialog's layout before destroy(), since a WebView
			// should be out of the view hierarchy when it is destroyed.
			ViewGroup vg = (ViewGroup)wv.getParent();
			if (vg != null) {
				vg.removeView(wv);
			}
			wv.removeAllViews();
			wv.destroy();		
		}
		
		super.onDestroy();
	}
	
	  public class GestureDialog extends AlertDialog.Builder {
		  
		/**
		 * The constructor builds a GestureDetector around MyGestureDetector and a touch listener
		 * that only logs and returns true.
		 */
		public GestureDialog(Context context, int theme) {
			super(context, theme);
			//------  CODE FOR GESTURE  -------------
		      MyGestureDetector gestDetec = new MyGestureDetector();
		      GestureDetector gesturedetector = new GestureDetector(gestDetec);
		
		 
		      View.OnTouchListener gestureListener = new View.OnTouchListener() {
		 
		         @Override
		         public boolean onTouch(View v, MotionEvent event) {
		            
		            Log.v("MSGV", "MAKE PAINT TOUCH");
		            return true;
		         }
		 
		      };
		
		}

		private void setOnTouchListener(GestureDialog gestureDialog) {
		}

	    //Intercept the Motion Event when it is fired
	    public boolean onGenericMotionEvent(MotionEvent event){
			// Maps the event's device id to an OuyaController player number, then reads both
			// sticks and both triggers; the method returns true whatever the values.
			int opid =	 OuyaController.getPlayerNumByDeviceId(event.getDeviceId()); 
	 		Log.v("MSGV", "KUCKEN CONTROLLER");
			float axis1=event.getAxisValue(MotionEvent.AXIS_X);
	        float axis2=event.getAxisValue(MotionEvent.AXIS_Y);
	        float right_axis=event.getAxisValue(MotionEvent.AXIS_Z);
	        float right_axis2=event.getAxisValue(MotionEvent.AXIS_RZ);
	        float ltrigger=event.getAxisValue(MotionEvent.AXIS_LTRIGGER);
	        float rtrigger=event.getAxisValue(MotionEvent.AXIS_RTRIGGER);
	        return true;
	    }
	    
	    public boolean dispatchTouchEvent(MotionEvent e){
	 		Log.v("MSGV", "KUCKEN CONTROLLER");
	        return true;
	    }

	    
	    //Alternatively intercept Motion Event using this
	    public boolean onTouchEvent(MotionEvent generic) {
	 		Log.v("MSGV", "MAKE PAINT TOUCH");
	        return true;
	    }
		  
	         class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
	         
	            /**
	             * Returning false reports the fling as not handled.
	             */
	            @Override
	            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
	                  float velocityY) {
	                Log.v("MSGV","Help im being touched!");
	                return false;
	            }
	 
	         }

	      
	}
	  
	  public class DrawView extends View {
		    /**
		     * One Paint is made per view and reused on every draw rather than allocated in onDraw.
		     */
		    Paint paint = new Paint();
		    public DrawView(Context context) {
		        super(context);
		        paint.setColor(Color.BLACK);
		    }
		    @Override
		    public void onDraw(Canvas canvas) {
		 		Log.v("MSGV", "MAKE PAINT");
		        // Draws a vertical line at x = 0 from y = 200 to 1000, then a slanted line from
		        // (200, 0) down to (5, 1000), both in black.
		        canvas.drawLine(0, 200, 0, 1000, paint);
		        canvas.drawLine(200, 0, 5, 1000, paint);
		    }
		}	  
	  

	
}
