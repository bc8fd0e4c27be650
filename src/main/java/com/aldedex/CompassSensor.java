/*
 * Turns a compass image to follow sensor readings and swaps between two image sets when a button
 * is tapped. The constructor takes the SensorManager from the context, and the activity registers
 * this object as the listener. Each event then animates the image from the last stored angle to
 * the new one. addClickableButton shows the indicator and attaches a listener that reaches the
 * private toggleImages through handleClick.
 */
package com.aldedex;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import unnamed.CompassClickListener;

public class CompassSensor implements SensorEventListener {
	
	/**
	 * True means the next toggle shows the bb images and the red indicator, and each toggle
	 * inverts it.
	 */
	private boolean flipped = true;
	private SensorManager mSensorManager;
	/**
	 * Angle the last animation ended at, stored negated, so the next animation starts where the
	 * image now sits.
	 */
	private float currentDegree = 0f;
	private Context context;
	private ImageView compassImage, buttonImage, buttonIndi;
	
	/**
	 * Static entry point so the listener in another package can reach the private toggle.
	 */
	public static void handleClick(CompassSensor cs){
		    cs.toggleImages();
	}
	
	public CompassSensor(Context context, float degree, ImageView compassImage, 
	                        ImageView buttonImage, ImageView buttonIndi) {
		this.context = context;
		this.mSensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
		this.currentDegree = degree;
		this.compassImage = compassImage;
		this.buttonImage = buttonImage;
		this.buttonIndi = buttonIndi;
	}
	  
	public SensorManager getSensorManager() {
		 return mSensorManager;
	}
	
	public void addClickableButton() {
		    buttonIndi.setVisibility(View.VISIBLE);
		    buttonImage.setOnClickListener(new CompassClickListener(this));
	}
	
	private void toggleImages(){
		 if(flipped){
			 buttonImage.setImageResource(com.test.R.drawable.bb1);
			 compassImage.setImageResource(com.test.R.drawable.bb2);
			 buttonIndi.setImageResource(com.test.R.drawable.circle_red);
			 flipped = false;
		 } else {
			 buttonImage.setImageResource(com.test.R.drawable.r1);
			 compassImage.setImageResource(com.test.R.drawable.r2);
			 buttonIndi.setImageResource(com.test.R.drawable.circle_blue);
			 flipped = true;
		 }
	}
			
	@Override
	public void onSensorChanged(SensorEvent event) {
		// For the orientation sensor, values[0] is the azimuth in degrees; a reading of 90.4
		// rounds to 90, so the animation runs from 0 to -90 and currentDegree becomes -90.
		float degree = Math.round(event.values[0]);

		RotateAnimation ra = new RotateAnimation(
		  currentDegree, -degree, 
		  Animation.RELATIVE_TO_SELF, 0.5f, 
		  Animation.RELATIVE_TO_SELF, 0.5f
		);

		ra.setDuration(210);
		// Keeps the image at the end angle after the 210 ms run; without it the image would snap
		// back.
		ra.setFillAfter(true);

		compassImage.startAnimation(ra);
		currentDegree = -degree;		
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	
 }
