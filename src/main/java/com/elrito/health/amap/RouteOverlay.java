package com.elrito.health.amap;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.route.Route;

/**
 * 把一条路线画到地图上（路线、起点、终点），并逐段（上一段/下一段）查看。
 */
public class RouteOverlay {

	private final AMap map;
	private final Route route;
	/** 当前查看的路段，从第一段开始。 */
	private int step = 0;

	public RouteOverlay(Context context, AMap map, Route route) {
		this.map = map;
		this.route = route;
	}

	/**
	 * Joins every step's shape points in route order, so the first and last points are the route's
	 * ends.
	 */
	private List<LatLng> points() {
		List<LatLng> points = new ArrayList<LatLng>();
		for (int i = 0; i < route.getStepCount(); i++) {
			for (LatLonPoint p : route.getStep(i).getShapes()) {
				points.add(new LatLng(p.getLatitude(), p.getLongitude()));
			}
		}
		return points;
	}

	/**
	 * The route needs at least one point, because points.get(0) fails on an empty list.
	 */
	public void addToMap() {
		List<LatLng> points = points();
		map.addPolyline(new PolylineOptions().color(Color.BLUE).width(8).addAll(points));
		map.addMarker(new MarkerOptions().position(points.get(0)).title("起点")
				.icon(BitmapDescriptorFactory.defaultMarker()));
		map.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).title("终点")
				.icon(BitmapDescriptorFactory.defaultMarker()));
	}

	public void zoomToSpan() {
		LatLngBounds.Builder builder = LatLngBounds.builder();
		for (LatLng p : points()) {
			builder.include(p);
		}
		// The 5 is padding in pixels around the bounds.
		map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 5));
	}

	/** 移到上一段；返回前面是否还有路段。 */
	public boolean showPrevStep() {
		// At the first step it stays there and re-centres on it.
		if (step > 0) {
			step--;
		}
		showStep();
		return step > 0;
	}

	/** 移到下一段；返回后面是否还有路段。 */
	public boolean showNextStep() {
		// At the last step it stays there, so repeated calls are harmless.
		if (step < route.getStepCount() - 1) {
			step++;
		}
		showStep();
		return step < route.getStepCount() - 1;
	}

	private void showStep() {
		// Centres on the first shape point of the step, so a step with no points fails here.
		LatLonPoint p = route.getStep(step).getShapes()[0];
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(p.getLatitude(), p.getLongitude()), 15));
	}
}
