/*
 * Builds one CompassSensor from the three layout views and makes the button clickable. Sensor
 * events are received only between onResume and onPause.
 */
package com.aldedex;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;

import com.base.BaseActivity;

public class MainActivity extends BaseActivity {
	
	private ImageView compassImage, buttonImage, buttonIndi;
	private CompassSensor cs;
	/**
	 * Starting angle of zero, so the first animation begins from an unrotated image.
	 */
	private float currentDegree = 0f;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  setContentView(com.test.R.layout.activity_main);
		  
		  compassImage = findViewById(com.test.R.id.internal);  
		  buttonImage = findViewById(com.test.R.id.framework);  
		  buttonIndi = findViewById(com.test.R.id.button); 
		  cs = new CompassSensor(this, currentDegree, 
				                 compassImage, buttonImage, buttonIndi);
		  cs.addClickableButton();
	}
		  
	@Override
	protected void onResume() {
		  super.onResume();
		  // Registering here and unregistering in onPause limits orientation updates to the time
		  // the activity is in the foreground.
		  cs.getSensorManager().registerListener(cs, 
				  cs.getSensorManager().getDefaultSensor(Sensor.TYPE_ORIENTATION),
		  		  SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		  super.onPause();
		  cs.getSensorManager().unregisterListener(cs);
	}
	
    
}
