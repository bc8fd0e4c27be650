/*
 * Drives MainActivity through its lifecycle under Robolectric with a fake orientation sensor and
 * checks what the activity shows. Each test starts from a freshly set-up activity. Readings are
 * pushed to whatever listeners are registered on the shadow sensor manager. Results are read back
 * from the image views, the resource ids their drawables came from, and the compass view's
 * animation.
 */
package com.aldedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.test.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private ShadowSensorManager sensors;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(MainActivity.class);
		activity = controller.get();
		sensors = shadowOf((SensorManager)activity.getSystemService(Context.SENSOR_SERVICE));
		// The sensor is added before setup() so it already exists when the lifecycle runs and the
		// activity registers for it, which the listener test checks.
		sensors.addSensor(orientation);
		controller.setup();
	}

	private ImageView image(int id) {
		return activity.findViewById(id);
	}

	/**
	 * The three arguments are checked in order against the views framework, internal and button,
	 * each by the resource id its drawable was created from.
	 */
	private void assertShows(int button, int compass, int indicator) {
		assertEquals(button, shadowOf(image(R.id.framework).getDrawable()).getCreatedFromResId());
		assertEquals(compass, shadowOf(image(R.id.internal).getDrawable()).getCreatedFromResId());
		assertEquals(indicator, shadowOf(image(R.id.button).getDrawable()).getCreatedFromResId());
	}

	/**
	 * Only the first value carries the heading; the other two axes stay zero.
	 */
	private void read(float heading) {
		sensors.sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(orientation, new float[] {heading, 0, 0}).build());
	}

	/**
	 * Reads both rotation angles from the animation's private fields and requires an exact match.
	 */
	private void assertTurn(float from, float to) {
		Animation turn = image(R.id.internal).getAnimation();
		assertEquals(from, ReflectionHelpers.<Float>getField(turn, "mFromDegrees"), 0f);
		assertEquals(to, ReflectionHelpers.<Float>getField(turn, "mToDegrees"), 0f);
		assertEquals(210, turn.getDuration());
		assertTrue(turn.getFillAfter());
	}

	@Test
	public void launchShowsTheFirstSetAndTheIndicator() {
		assertShows(R.drawable.r1, R.drawable.r2, R.drawable.circle_blue);
		assertEquals(View.VISIBLE, image(R.id.button).getVisibility());
	}

	@Test
	public void compassTurnsAgainstTheRoundedHeading() {
		read(47.6f);
		// 47.6 rounds to 48 and is applied negated; the next turn starts where this one ended, at
		// -48.
		assertTurn(0, -48);
		read(90);
		assertTurn(-48, -90);
	}

	@Test
	public void tapsSwapTheImageSetsAndBack() {
		image(R.id.framework).performClick();
		assertShows(R.drawable.bb1, R.drawable.bb2, R.drawable.circle_red);
		image(R.id.framework).performClick();
		assertShows(R.drawable.r1, R.drawable.r2, R.drawable.circle_blue);
	}

	@Test
	public void listensOnlyWhileResumed() {
		CompassSensor cs = ReflectionHelpers.getField(activity, "cs");
		assertTrue(sensors.hasListener(cs, orientation));
		controller.pause();
		// With the listener gone, the reading below reaches nothing, so the compass view never
		// gets an animation.
		assertFalse(sensors.hasListener(cs));
		read(90);
		assertNull(image(R.id.internal).getAnimation());
	}
}
