/*
 * Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt): it builds the frame,
 * adds the GL view and runs "GL thread" work on the UI thread, as it has no GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The activity's runOnGLThread runs the task on the UI thread here, while Cocos2d-x queues it onto
 * the GL view's render thread.
 */
public class Cocos2dxActivity extends Activity {
	private static Context sContext;
	protected FrameLayout framelayout;
	private Cocos2dxGLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		onCreating(savedInstanceState);
		framelayout = new FrameLayout(this);
		mGLSurfaceView = onCreateView();
		framelayout.addView(mGLSurfaceView);
		setContentView(framelayout);
	}

	protected void onCreating(Bundle savedInstanceState) {
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	public Cocos2dxGLSurfaceView getGLSurfaceView() {
		return mGLSurfaceView;
	}

	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}

	public static Context getContext() {
		return sContext;
	}
}
