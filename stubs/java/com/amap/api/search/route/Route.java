// Stand-in for the AMap search SDK's Route: a route follows the stand-in's road graph
// (com.amap.api.StandInData nodes and edges) by the shortest path from the node nearest the start
// to the node nearest the end; each step is a stretch along one road. Points whose roads are not
// connected (another city) give an AMapException.
package com.amap.api.search.route;

import android.content.Context;

import com.amap.api.StandInData;
import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Route {
    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    /** One step of a route: its points along one road. */
    public static class Segment {
        private final String roadName;
        private final List<LatLonPoint> shapes = new ArrayList<LatLonPoint>();

        Segment(String roadName) {
            this.roadName = roadName;
        }

        public String getRoadName() {
            return roadName;
        }

        public LatLonPoint[] getShapes() {
            return shapes.toArray(new LatLonPoint[shapes.size()]);
        }
    }

    private final List<Segment> steps = new ArrayList<Segment>();

    public int getStepCount() {
        return steps.size();
    }

    public Segment getStep(int index) {
        return steps.get(index);
    }

    /** The mode (the code always passes 10) does not change the path in the stand-in. */
    public static List<Route> calculateRoute(Context context, FromAndTo fromAndTo, int mode) throws AMapException {
        if (fromAndTo.from == null || fromAndTo.to == null) throw new AMapException("无效的参数 - IllegalArgumentException");
        List<String[]> nodes = StandInData.NODES;
        int start = nodes.indexOf(StandInData.nearest(nodes, 3, fromAndTo.from.getLatitude(), fromAndTo.from.getLongitude()));
        int end = nodes.indexOf(StandInData.nearest(nodes, 3, fromAndTo.to.getLatitude(), fromAndTo.to.getLongitude()));
        // Dijkstra over the road graph, distances in metres
        int n = nodes.size();
        double[] dist = new double[n];
        int[] prev = new int[n];
        boolean[] done = new boolean[n];
        java.util.Arrays.fill(dist, Double.MAX_VALUE);
        java.util.Arrays.fill(prev, -1);
        dist[start] = 0;
        for (int k = 0; k < n; k++) {
            int u = -1;
            for (int i = 0; i < n; i++) if (!done[i] && dist[i] < Double.MAX_VALUE && (u < 0 || dist[i] < dist[u])) u = i;
            if (u < 0 || u == end) break;
            done[u] = true;
            for (String[] e : StandInData.EDGES) {
                String other = e[1].equals(nodes.get(u)[1]) ? e[2] : e[2].equals(nodes.get(u)[1]) ? e[1] : null;
                if (other == null) continue;
                for (int v = 0; v < n; v++) {
                    if (!nodes.get(v)[1].equals(other)) continue;
                    double d = dist[u] + distance(nodes.get(u), nodes.get(v));
                    if (d < dist[v]) {
                        dist[v] = d;
                        prev[v] = u;
                    }
                }
            }
        }
        if (dist[end] == Double.MAX_VALUE) throw new AMapException("未找到路线，暂不支持跨市路线");
        List<Integer> path = new ArrayList<Integer>();
        for (int v = end; v >= 0; v = prev[v]) path.add(v);
        Collections.reverse(path);

        Route route = new Route();
        Segment step = new Segment(nodes.get(start)[5]);
        step.shapes.add(fromAndTo.from);
        step.shapes.add(point(nodes.get(start)));
        for (int i = 1; i < path.size(); i++) {
            String[] a = nodes.get(path.get(i - 1)), b = nodes.get(path.get(i));
            String road = a[5].equals(b[5]) ? a[5] : b[5];
            if (!road.equals(step.roadName)) {
                route.steps.add(step);
                step = new Segment(road);
                step.shapes.add(point(a));
            }
            step.shapes.add(point(b));
        }
        step.shapes.add(fromAndTo.to);
        route.steps.add(step);
        List<Route> routes = new ArrayList<Route>();
        routes.add(route);
        return routes;
    }

    private static LatLonPoint point(String[] node) {
        return new LatLonPoint(Double.parseDouble(node[3]), Double.parseDouble(node[4]));
    }

    private static double distance(String[] a, String[] b) {
        return StandInData.distance(Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(b[3]), Double.parseDouble(b[4]));
    }
}
