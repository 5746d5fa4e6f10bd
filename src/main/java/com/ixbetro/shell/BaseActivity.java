/*
 * Hosts the Cocos2d-x game view in an Android activity and connects it to the shell. Creation
 * registers the API delegates, shell call listeners and recorder event listeners, then initialises
 * IxbetroHelper, while onCreate plays a logo splash over the game view. The splash is a chain of
 * alpha animations in which each end callback starts the next step; closeLogoView only sets a flag
 * that the last step polls before it removes the logo and notifies the game. On API 28 and lower,
 * the GL view's margins are set from notch sizes and navigation-bar state. Resume and pause pair
 * the proximity-sensor listener and stop voice playback and recording, and activity and permission
 * results are forwarded to shell utilities.
 */
package com.ixbetro.shell;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixbetro.components.stat.InstalledStat;
import com.ixbetro.components.stat.StepStat;
import com.ixbetro.shell.delegate.CommonDelegate;
import com.ixbetro.shell.delegate.LoginDelegate;
import com.ixbetro.shell.delegate.PayDelegate;
import com.ixbetro.shell.listener.ToCallGame;
import com.ixbetro.shell.listener.ToCallShell;
import com.ixbetro.shell.listener.ToCallShellListenerRegister;
import com.ixbetro.shell.listener.impl.GetConfigListener;
import com.ixbetro.shell.listener.impl.OpenWebViewListener;
import com.ixbetro.shell.listener.impl.SelectImageListener;
import com.ixbetro.shell.services.AlarmReceiver;
import com.ixbetro.shell.services.AudioSensorEventListener;
import com.ixbetro.shell.utils.AlarmUtil;
import com.ixbetro.shell.utils.Log;
import com.ixbetro.shell.utils.NotchScreenUtil;
import com.ixbetro.shell.utils.NotifyUtil;
import com.ixbetro.shell.utils.PermissionUtil;
import com.ixbetro.shell.utils.ThreadMgr;
import com.ixbetro.shell.utils.UploadUtil;
import com.ixbetro.util.StringUtil;
import com.gauss.RecorderListenerRegister;
import com.gauss.listener.IRecorderListener;
import com.mofang.api.MofangAPI;

import java.util.concurrent.atomic.AtomicInteger;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BaseActivity extends Cocos2dxActivity {
	/**
	 * Hook invoked at the start of each statData call, before preloading and statistics; nothing
	 * runs when no callback was set.
	 */
	public static interface CallBack {
		public void onEventCallBack();
	}
	CallBack callBack;
	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}
	protected String uId = "";// 用户ID
	/**
	 * Kept as a numeric string because getServerId parses it with Integer.valueOf; reset restores
	 * "0" so the parse keeps succeeding afterwards.
	 */
	protected String serverId = "0";// 角色所在服务器ID
	protected String identityId = "";// 身份ID
	protected boolean isOpenWeb = false;// 是否已打开网页
	/**
	 * The view that showView last added to the framelayout, which the next showView removes before
	 * adding its own. After hideView clears this reference, the hidden view stays in the layout
	 * and showView no longer removes it.
	 */
	private View mCurrentView = null;
	private LinearLayout mLogoView = null;// Logo页面
	private ImageView imgLogo = null;
	/**
	 * Created with the no-argument constructor while the activity is built, so it is bound to that
	 * thread's looper and anything posted through getHandler runs there.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Set by closeLogoView and polled by the third logo step and its pulse loop; nothing in this
	 * class resets it, so once set every later check sees true.
	 */
	private Boolean _closeLogoSignal = false;
	protected boolean isCocos2dx = false;// 是否Cocos2dx项目
	protected boolean isShowDefaultLogo = true;// 是否显示Logo页面
	protected boolean isShowDefaultExitView = true;//是否显示退出框
	protected boolean isLoadData = false;
	/**
	 * Extra bottom margin for the GL view, computed in onCreateView and reapplied by the
	 * navigation listener's hide callback; it stays 0 unless that computation runs.
	 */
	private int marginBottom = 0;
	public AudioManager audioManager = null;
	SensorManager _sensorManager = null;
    /**
     * Default proximity sensor, looked up in onCreate and used by onResume to register
     * audioListener.
     */
    public Sensor mProximiny = null;
	public Handler getHandler() {
		return mHandler;
	}
	// 设置显示的view
	public void showView(View view) {
		if (mCurrentView != null)
			framelayout.removeView(mCurrentView);
		view.setVisibility(View.VISIBLE);
		framelayout.addView(view);
		mCurrentView = view;
	}
	// 不显示view
	public void hideView(View view) {
		// Clears the current-view reference only when this view is the current one, and hides the
		// view with GONE without removing it from the framelayout.
		if (null != view) {
			if (mCurrentView == view) {
				mCurrentView = null;
			}
			view.setVisibility(View.GONE);
		}
	}
	public View getLogoView() {
		return mLogoView;
	}

	/**
	 * Height gate for the splash: a 720-pixel-high display passes, while a 480-pixel one fails and
	 * the third logo step shows the forbid dialog instead of finishing.
	 */
	private boolean checkPixels() {
		return getResources().getDisplayMetrics().heightPixels >= 700;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setNavigationBarColor(Color.BLACK);
		}
		// On API 28 and lower, the listener moves the GL view below the notch on each show or hide
		// report. Show sets the bottom margin to 0, and hide restores the marginBottom computed in
		// onCreateView.
		NotchScreenUtil.setNavigationListener(getWindow().getDecorView(), new NotchScreenUtil.NavigationListener() {
			@Override
			public void show() {
				Cocos2dxGLSurfaceView view = getGLSurfaceView();
				if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
					int marginTop = getMarginTop(IxbetroHelper.getActivity());
					setViewMarginTop(view,marginTop,0);
				}
			}
			@Override
			public void hide() {
				Cocos2dxGLSurfaceView view = getGLSurfaceView();
				if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
					int marginTop = getMarginTop(IxbetroHelper.getActivity());
					setViewMarginTop(view,marginTop,marginBottom);
				}
			}
		});
		// OpenWebView is registered here with this activity, separately from registerAll in
		// onCreating.
		ToCallShellListenerRegister.registerToCallShell(ToCallShell.OpenWebView, new OpenWebViewListener(this));
		// Starts the splash only when isShowDefaultLogo is true; the animations run
		// asynchronously, so onCreate continues straight on.
		this.showLogoView();
		// On each launch, cancels the alarms for AlarmReceiver with this action string and clears
		// notifications; finish cancels the same alarms.
		AlarmUtil.cancelAllAlarm(this,AlarmReceiver.class, "com.ixbetro.shell.services.alarmaction");
		NotifyUtil.clearAllNotification(this);
		this.audioManager = ((AudioManager) getSystemService(AUDIO_SERVICE));
		_sensorManager=(SensorManager)getSystemService(SENSOR_SERVICE);
		mProximiny=_sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		// Created here but registered only in onResume and unregistered in onPause, so it receives
		// proximity events only while the activity is in the foreground.
		audioListener = new AudioSensorEventListener(this);
	}
	
	/**
	 * Runs, in order: the callback, preloading, the update check, one install record per identity
	 * and version, then the StartUpGame step statistic.
	 */
	public void statData() {
		if(callBack!=null){
			callBack.onEventCallBack();
		}
		PreLoad.exe();
		IxbetroUpdate.checkUpdateServices();
    	String version = IxbetroHelper.getVersion();
		// The install record is written once per combination of uuid, Game_Key, QD_Key and
		// version, so a restart with the same version skips it.
		if(!InstalledStat.isSaved(this,Config.instance().uuid,Config.instance().Game_Key,Config.instance().QD_Key,version)){
			String oldVersion = InstalledStat.getOldVersion(this);
    		// The install type is 1 when no earlier version is stored and 3 otherwise. For
    		// example, an empty oldVersion gives 1 and a stored "1.0" gives 3, and the old version
    		// is sent along with it.
    		int installStat = StringUtil.isEmpty(oldVersion)?1:3;
    		InstalledStat.save(Config.instance().Service_Url,this, Config.instance().uuid, Config.instance().Game_Key, Config.instance().QD_Key, version, installStat,oldVersion);
    	}

		IxbetroHelper.statStepOfStartUp(StepStat.StepType.StartUpGame);
	}

	/**
	 * Delegates and listeners are registered before IxbetroHelper.init. getCallShell(GetConfig)
	 * is cast directly, so registerAll must have registered a GetConfigListener by then.
	 */
	@Override
	protected void onCreating(Bundle savedInstanceState) {
		MofangAPI.setCommonDelegate(new CommonDelegate());
      	MofangAPI.setLoginDelegate(new LoginDelegate());
      	MofangAPI.setPayDelegate(new PayDelegate());
	  	ToCallShellListenerRegister.registerAll();
	  	registerRecoderListener();
	  	IxbetroHelper.init(this);
	  	GetConfigListener configListener = (GetConfigListener) ToCallShellListenerRegister.getCallShell(ToCallShell.GetConfig);
	  	// labelRes is 0 when the application label is not a string resource, so the game name is
	  	// passed on only when a resource id exists.
	  	int id = this.getApplicationInfo().labelRes;
	  	if(0 != id){
            configListener.putGameName(this.getString(id));
        }
	}
	@Override
    protected void onResume() {
		NotifyUtil.clearAllNotification(this);
		// Paired with the unregister in onPause; SENSOR_DELAY_NORMAL is the slowest of the
		// standard delivery rates.
		_sensorManager.registerListener(audioListener,mProximiny,SensorManager.SENSOR_DELAY_NORMAL);
		// Sets the fullscreen flags again each time the activity returns to the foreground.
		hideNavigationBar();
		super.onResume();
   	}

	
	protected void onPause() {
		// On pause, any voice playback is stopped and dropped. An active recording is stopped with
		// setRecording(false, true) and the game is told through RecorderSend2Server before the
		// recorder reference is cleared.
		if (IxbetroHelper.speexPlayer != null) {
			IxbetroHelper.speexPlayer.stop();
			IxbetroHelper.speexPlayer = null;
		}
		if(IxbetroHelper.recorderInstance != null) {
			IxbetroHelper.recorderInstance.setRecording(false,true);
			IxbetroCom.callGameFunction(ToCallGame.RecorderSend2Server,"");

			IxbetroHelper.recorderInstance = null;
		}
		_sensorManager.unregisterListener(audioListener);
		try {
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		super.onPause();
	}

	/**
	 * Runs only when the close flag is set. It removes the logo content and then tells the game
	 * through LogoClosed. It is posted to IxbetroHelper's handler rather than run inside the
	 * animation callback.
	 */
	private void _closeLogoView() {
		if (_closeLogoSignal) {
			IxbetroHelper.getHandler().post(new Runnable() {
				@Override
				public void run() {
					Log.d("IxbetroCom", "_closeLogoView");
					// Inside the post, the view is hidden and its animation cleared before
					// hideView drops it as the current view and its children, including imgLogo,
					// are removed.
					mLogoView.setVisibility(View.GONE);
					mLogoView.clearAnimation();
					IxbetroHelper.getActivity().hideView(mLogoView);
					mLogoView.removeAllViews();
					// With imgLogo cleared and the children removed, the logo steps can run again
					// only after _showLogoView inflates a new layout.
					imgLogo = null;
					Log.d("IxbetroCom", "hideLogoView");
					// LogoClosed is sent last, after the view is gone, so the game is told only
					// once the splash has left the screen.
					IxbetroCom.callGameFunction(ToCallGame.LogoClosed.getValue(),"");
				}
			});
		}
	}

	/**
	 * Only raises the flag. The splash reacts at its next check: either when the third logo
	 * finishes fading in, or at the next pulse boundary, up to one second later.
	 */
	public void closeLogoView() {
		_closeLogoSignal = true;
	}

	private void showLogoView() {
		Log.d("BaseActivity", "showLogoView");
		if(isShowDefaultLogo == true){
			_showLogoView();
		}
	}
	
	/**
	 * First image of a three-image chain: it fades in over one second, fades out over one second,
	 * then hands over to _showLogo2.
	 */
	protected void _showLogo1() {
		Log.i("BaseActivity","_showLogo1");
		int id = getContext().getResources().getIdentifier("ixbetro_logo1", "drawable", getPackageName());
		// getIdentifier returns 0 when no drawable with that name exists in the package.
		imgLogo.setImageResource(id);
		showView(mLogoView);
        AlphaAnimation outAnimation = new AlphaAnimation(1f, 0f);
        outAnimation.setStartTime(500);
        outAnimation.setDuration(1000);
        outAnimation.setFillEnabled(true);
        outAnimation.setFillAfter(true);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {             
            @Override
            public void onAnimationStart(Animation animation) {
            	Log.i("BaseActivity","1 out start");
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
            	Log.i("BaseActivity","1 out end");
            	_showLogo2();
            }
        });
        // Only this in-animation is started below, and its end callback starts outAnimation, so
        // the two fades run back to back rather than together.
        AlphaAnimation inAnimation = new AlphaAnimation(0,1);
        inAnimation.setStartTime(500);
        inAnimation.setDuration(1000);
        inAnimation.setFillEnabled(true);
        inAnimation.setFillAfter(true);
        inAnimation.setAnimationListener(new Animation.AnimationListener() {            
            @Override
            public void onAnimationStart(Animation animation) {
        		Log.i("BaseActivity","1 in start");
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
        		Log.i("BaseActivity","1 in end");
                mLogoView.startAnimation(outAnimation);
            }
        });
        mLogoView.startAnimation(inAnimation);
	}

	/**
	 * Step that _showLogoView begins with: shows the logo view as the current view, fades the
	 * second image in and out, then hands over to _showLogo3. Each fade lasts 1000 ms, and
	 * fill-after keeps the final alpha, so the view stays transparent between steps.
	 */
	private void _showLogo2() {
		Log.i("BaseActivity","_showLogo2");
		int id = getContext().getResources().getIdentifier("ixbetro_logo2", "drawable", getPackageName());
		imgLogo.setImageResource(id);
		showView(mLogoView);
        AlphaAnimation outAnimation = new AlphaAnimation(1f, 0f);
        outAnimation.setStartTime(500);
        outAnimation.setDuration(1000);
        outAnimation.setFillEnabled(true);
        outAnimation.setFillAfter(true);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {             
            @Override
            public void onAnimationStart(Animation animation) {
            	Log.i("BaseActivity","2 out start");
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
            	Log.i("BaseActivity","2 out end");
            	_showLogo3();
            }
        });
        AlphaAnimation inAnimation = new AlphaAnimation(0,1);
        inAnimation.setDuration(1000);
        inAnimation.setFillEnabled(true);
        inAnimation.setFillAfter(true);
        inAnimation.setAnimationListener(new Animation.AnimationListener() {            
            @Override
            public void onAnimationStart(Animation animation) {
        		Log.i("BaseActivity","2 in start");
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
        		Log.i("BaseActivity","2 in end");
                mLogoView.startAnimation(outAnimation);
            }
        });
        mLogoView.startAnimation(inAnimation);
	}

	private void _showLogo3() {
		Log.i("BaseActivity","_showLogo3");
		int id = getContext().getResources().getIdentifier("ixbetro_logo3", "drawable", getPackageName());
		
		// The image is swapped while fill-after still holds the view at alpha 0 from the previous
		// fade-out, so the change is not seen. No showView call is needed because the logo view is
		// already current.
		imgLogo.setImageResource(id);
        AlphaAnimation inAnimation = new AlphaAnimation(0,1);
        inAnimation.setDuration(1000);
        inAnimation.setFillEnabled(true);
        inAnimation.setFillAfter(true);
        inAnimation.setAnimationListener(new Animation.AnimationListener() {            
            @Override
            public void onAnimationStart(Animation animation) {
        		Log.i("BaseActivity","3 in start");
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
        		Log.i("BaseActivity","3 in end");
        		// There are three outcomes. A tall screen with the flag already set fades out from
        		// full alpha, and a tall screen without it pulses until closeLogoView. A short
        		// screen shows the forbid dialog, and this chain never closes the splash.
        		if (checkPixels() == true) {
	        		if (_closeLogoSignal == true) {
				        _showLogo3End(1);
	        		} else {
	        			_showLogo3InFade();
	        		}
        		} else {
        			IxbetroHelper.showForbidDialog();
        		}
            }
        });
        mLogoView.startAnimation(inAnimation);
	}

	/**
	 * Pulse loop: alpha swings between 1 and 0.5 in REVERSE mode, one second per pass, and the
	 * close flag is checked at each pass boundary.
	 */
	private void _showLogo3InFade() {
        AlphaAnimation inFadeAnimation = new AlphaAnimation(1, 0.5f);
        // AtomicInteger gives the anonymous listener an effectively final holder it can increment
        // across repeats.
        final AtomicInteger repeatIndex = new AtomicInteger(0);
        inFadeAnimation.setDuration(1000);
        inFadeAnimation.setRepeatMode(Animation.REVERSE);
        // Bounds the pulse at 10000 repeats of 1000 ms, about 2.8 hours, if closeLogoView is never
        // called.
        inFadeAnimation.setRepeatCount(10000);
        inFadeAnimation.setFillEnabled(true);
        inFadeAnimation.setFillAfter(true);
        inFadeAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				Log.i("BaseActivity","3 in fade end");
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				repeatIndex.addAndGet(1);
				Log.i("BaseActivity","3 in fade repeat " + "repeatIndex=" + repeatIndex.get());
				if (_closeLogoSignal == true) {
					inFadeAnimation.cancel();
					Log.i("BaseActivity","3 in fade cancel " + "repeatIndex=" + repeatIndex.get());
					// Tracks the current alpha. Pass 0 runs 1 to 0.5, so after repeat 1 the view
					// is at 0.5 and the odd count picks 0.5. After repeat 2 the reversed pass has
					// returned to 1 and the even count picks 1, so the fade-out starts from the
					// visible alpha without a jump.
					if (repeatIndex.get()%2 == 0) {
				        _showLogo3End(1);
					} else {
				        _showLogo3End(0.5f);
					}
				}
			}
			@Override
			public void onAnimationStart(Animation animation) {
        		Log.i("BaseActivity","3 in fade start");
			}
		});
        mLogoView.startAnimation(inFadeAnimation);
	}

	/**
	 * Fades from startAlpha to 0 over one second, then calls _closeLogoView. Both callers get here
	 * only once the close flag is set, so that method's own check passes.
	 */
	private void _showLogo3End(float startAlpha) {
		Log.i("BaseActivity","_showLogo3End");
        AlphaAnimation outAnimation = new AlphaAnimation(startAlpha, 0);
        outAnimation.setDuration(1000);
        outAnimation.setFillEnabled(true);
        outAnimation.setFillAfter(true);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {             
            @Override
            public void onAnimationStart(Animation animation) {
            	Log.i("BaseActivity","3 ed start");
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
            	Log.i("BaseActivity","3 ed end");
            	_closeLogoView();
            }
        });
        mLogoView.startAnimation(outAnimation);
	}

	/**
	 * Marks the activity as a Cocos2d-x project, inflates the logo layout by resource name, finds
	 * imgLogo inside it and starts the chain at _showLogo2.
	 */
	protected void _showLogoView() {
		isCocos2dx = true;
		
		int logo_view_id = getContext().getResources().getIdentifier("ixbetro_logo_view", "layout", getPackageName());

		// Inflated with a null parent, so the view is attached only later, when _showLogo2 calls
		// showView.
		mLogoView = (LinearLayout) getLayoutInflater().inflate(logo_view_id, null);

		int img_logo_id = getContext().getResources().getIdentifier("imgLogo", "id", getPackageName());
		imgLogo = mLogoView.findViewById(img_logo_id);
		
		_showLogo2();
	}

	@Override
	protected void onDestroy() {
		// Teardown after the base class: shell listeners are cleared, the helper service is
		// closed, recorder listeners are removed and ThreadMgr is shut down.
		super.onDestroy();
		ToCallShellListenerRegister.clearListener();
		IxbetroHelper.closeService();
		unregisterRecoderListener();
		ThreadMgr.onDestroy();
	}

	/**
	 * Back and Menu are consumed here and never reach the base activity, so Back does not finish
	 * the activity; the Cocos2d-x renderer gets the key code instead. All other keys go to the
	 * base class.
	 */
	public boolean onKeyDown(final int pKeyCode, KeyEvent pKeyEvent) {
		Log.e("Cocos2dxGLSurfaceView", "pKeyCode:" + pKeyCode);
		switch (pKeyCode) {
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_MENU:
				// Posted with runOnGLThread so the renderer is driven from the GL thread rather
				// than the UI thread that delivers key events.
				runOnGLThread(new Runnable() {
					@Override
					public void run() {
						getGLSurfaceView().getCocos2dxRenderer().handleKeyDown(pKeyCode);
					}
				});
				Log.e("Cocos2dxGLSurfaceView", "pKeyCode:" + pKeyCode);
				return true;
			default:
				return super.onKeyDown(pKeyCode, pKeyEvent);
		}
	}

	// 获取所在服务器ID
	public int getServerId() {
		// Throws NumberFormatException when serverId is not a decimal integer; the default "0"
		// gives 0.
		return Integer.valueOf(this.serverId);
	}
	// 获取身份ID
	public String getIdentityId() {
		return this.identityId;
	}
	// 设置是否已经打开网页
	public void setOpenWeb(boolean open) {
		isOpenWeb = open;
	}

	public boolean isShowDefaultExitView() {
		return isShowDefaultExitView;
	}

	public Bundle loadData() {
		return null;
	}
	 
	// 重置用户数据
	public void reset() {
		// Restores the same defaults the fields start with, so getServerId returns 0 afterwards.
		this.uId = "";
		this.identityId = "";
		this.serverId = "0";
	}

	public void showExitView() { }

	/**
	 * Before finishing, alarms are cancelled through the activity held by IxbetroHelper and the
	 * game is called with GetLocalNotificationData, then the UI thread waits 100 ms before
	 * super.finish.
	 */
	public void finish() {
		AlarmUtil.cancelAllAlarm(IxbetroHelper.getActivity(),AlarmReceiver.class, "com.ixbetro.shell.services.alarmaction");
		IxbetroCom.callGameFunction(ToCallGame.GetLocalNotificationData.getValue(),"");
  		try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
		super.finish();
	}

	/**
	 * On API 28 and lower, the GL view is pushed below a vendor notch. On API 28 and later the
	 * window is kept out of the display cutout.
	 */
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
			int marginTop = getMarginTop(this);
			// A bottom margin is computed only when no navigation bar exists and the real height
			// still differs from the usable height.
			if (!NotchScreenUtil.isNavigationBarExist(this) && NotchScreenUtil.getRealHeight() != NotchScreenUtil.getHeight()) {
				// Example: a real height of 2340, a usable height of 2210 and a status bar of 80
				// give marginBottom 2340 − 2210 − 80 = 50 pixels.
				marginBottom = NotchScreenUtil.getRealHeight() - NotchScreenUtil.getHeight() - NotchScreenUtil.getStatusBarHeight(this);
			}
			setViewMarginTop(glSurfaceView, marginTop, marginBottom);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			final WindowManager.LayoutParams attributes = getWindow().getAttributes();
			attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
			getWindow().setAttributes(attributes);
		}
		// RGB565, 16位深度缓冲, 8位模板缓冲
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}


    /**
     * SuppressLint covers flags guarded by the version checks below. API 16 and up hides both bars
     * and lays out behind them, and API 19 and up adds sticky immersive mode so swiped-in bars
     * hide again. Below 19, low profile is used.
     */
    @SuppressLint("NewApi")
    public void hideNavigationBar(){
    	int uiOptions = 0;
    	if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
    		uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE	| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; 
    	}
    	if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
    		uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; 
    	} else {
    		uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE; 
    	}
    	
    	getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }
    
    /**
     * Returns the notch height for the three brand codes NotchScreenUtil reports, each checked
     * with that brand's own query. Any other code, or a device without a notch, gives 0.
     */
    private int getMarginTop(Context context){
    	int result = 0;
    	switch (NotchScreenUtil.getDeviceBrand()) {
	    	case 2:// 华为
	    		if (NotchScreenUtil.hasNotchInScreenAtHuawei(context)) {
	    			result = NotchScreenUtil.getNotchSizeAtHuawei(context);
	    		}
	    		break;
	    	case 1:// OPPO
	    		if (NotchScreenUtil.hasNotchInScreenAtOppo(context)) {
	    			result = NotchScreenUtil.getNotchSizeAtOppo();
	    		}
	    		break;
	    	case 3:// VIVO
	    		if (NotchScreenUtil.hasNotchInScreenAtVivo(context)) {
	    			result = NotchScreenUtil.getNotchSizeAtVivo(context);
	    		}
	    		break;
	    	default:
	    		break;
	    	}
    	return result;
    }

    /**
     * Replaces the view's layout params with new full-size FrameLayout params, so any earlier
     * params are dropped; only the top and bottom margins are set.
     */
    private void setViewMarginTop(View v,int marginTop,int marginBottom){
    	FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		lp.setMargins(0, marginTop, 0, marginBottom);
		v.setLayoutParams(lp);
    }
    
    /**
     * After the base class sees it, every activity result goes to the SelectImage listener,
     * whatever its request code.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	((SelectImageListener) ToCallShellListenerRegister.getCallShell(ToCallShell.SelectImage)).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps recorder events to game calls. A finished recording is uploaded, a cancelled one is
     * reported and may prompt for permission, and playback start, stop and error are relayed.
     * These listeners stay registered until onDestroy.
     */
    protected void registerRecoderListener() {
    	RecorderListenerRegister.registerListener("recorderStop", new IRecorderListener() {
    		
			@Override
			public void recorder(String event, final String filePath, Object code) {
				// The upload runs on a new thread so the network work stays off the thread that
				// delivers the recorder event.
				new Thread(new Runnable() {
					public void run() {
						// A Long code is passed to the upload as is; any other code, including
						// null, uses 10L.
						if (code instanceof Long) {
							UploadUtil.uploadRecorderFile2Server(filePath,(Long)code);
						}else{
							UploadUtil.uploadRecorderFile2Server(filePath,10L);
						}
					}
				}).start();
			}
		});

    	RecorderListenerRegister.registerListener("recorderCancel", new IRecorderListener() {

    		@Override
    		public void recorder(String event, final String filePath, Object code) {
    			// The two checks are independent: an empty path reports RecorderSend2Server, a
    			// permissionError code shows a toast asking to enable recording, and one event can
    			// trigger both.
    			if (StringUtil.isEmpty(filePath)){
    				IxbetroCom.callGameFunction(ToCallGame.RecorderSend2Server,"");
				}
				if ("permissionError".equals(code)) {
    				MofangAPI.getCommonDelegate().showToast("请开启录音权限",0);
				}
    		}
    	});

    	RecorderListenerRegister.registerListener("playStop", new IRecorderListener() {
      
			@Override
			public void recorder(String event, final String filePath, Object code) {
				  IxbetroCom.callGameFunction(ToCallGame.RecorderPlayEnd,"");
			}
		});

		RecorderListenerRegister.registerListener("playStart", new IRecorderListener() {

			@Override
			public void recorder(String event, final String filePath, Object code) {
				IxbetroCom.callGameFunction(ToCallGame.RecorderPlayStart,"");
			}
		});

		RecorderListenerRegister.registerListener("playError", new IRecorderListener() {
      
      @Override
			public void recorder(String event, String filePath, Object code) {
				// Sends RecorderPlayEnd before RecorderPlayError, so the game's normal end
				// handling runs before the error.
				IxbetroCom.callGameFunction(ToCallGame.RecorderPlayEnd,"");
				IxbetroCom.callGameFunction(ToCallGame.RecorderPlayError,"");
			}
		});
	}
    protected void unregisterRecoderListener() {
    	RecorderListenerRegister.unregisterListenerAll();
    }

	/**
	 * Permission results go to PermissionUtil first, then to the base class.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		PermissionUtil.checkPermissionsResult(this, requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Created in onCreate and null until then; onResume and onPause register and unregister it.
	 */
	AudioSensorEventListener audioListener = null;
}
