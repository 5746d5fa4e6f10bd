/*
 * Stand-in for the Cocos2d-x engine's GL view: no renderer is set, so no GL runs.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	/**
	 * This stub's renderer is not a GLSurfaceView renderer, while Cocos2d-x's is.
	 */
	private final Cocos2dxRenderer mRenderer = new Cocos2dxRenderer();

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	public Cocos2dxRenderer getCocos2dxRenderer() {
		return mRenderer;
	}
}
