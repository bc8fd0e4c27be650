/*
 * Passes each click on its view to the CompassSensor it was built with, which toggles the images.
 */
package unnamed;

import android.view.View;

import com.aldedex.CompassSensor;

public class CompassClickListener implements View.OnClickListener {
	
	final CompassSensor sensor;
		
	public CompassClickListener(CompassSensor sensor){
		 this.sensor = sensor;
	}
	
	@Override
	public void onClick(View v) {
		 CompassSensor.handleClick(sensor);
	}

}
