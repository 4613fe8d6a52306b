// Stand-in for the AMap SDK's map data service: not an SDK class. Reads the small data file
// (POIs, road nodes and edges, the phone's position) that the search, route, geocoder and
// location stand-ins answer from. File: system property "amap.data", else classpath
// /amap-data.txt, else stubs/amap-data.txt. Phone position: system property "amap.location"
// ("lat,lng"), else the file's "here" line.
package com.amap.api;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class StandInData {
    /** poi|name|citycode|city|lat|lng|address */
    public static final List<String[]> POIS = new ArrayList<String[]>();
    /** node|id|citycode|lat|lng|road */
    public static final List<String[]> NODES = new ArrayList<String[]>();
    /** edge|id|id */
    public static final List<String[]> EDGES = new ArrayList<String[]>();
    private static double[] here;

    static {
        try {
            String path = System.getProperty("amap.data");
            InputStream in = path != null ? new FileInputStream(path)
                    : StandInData.class.getResourceAsStream("/amap-data.txt");
            if (in == null) in = new FileInputStream(new File("stubs/amap-data.txt"));
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            for (String line; (line = r.readLine()) != null; ) {
                String[] f = line.trim().split("\\|");
                if (f[0].equals("poi")) POIS.add(f);
                else if (f[0].equals("node")) NODES.add(f);
                else if (f[0].equals("edge")) EDGES.add(f);
                else if (f[0].equals("here")) here = new double[] {Double.parseDouble(f[1]), Double.parseDouble(f[2])};
            }
            r.close();
        } catch (Exception e) {
            throw new IllegalStateException("AMap stand-in data file not readable", e);
        }
    }

    private StandInData() {
    }

    /** The phone's position: lat, lng. */
    public static double[] here() {
        String p = System.getProperty("amap.location");
        if (p == null) return here;
        String[] f = p.split(",");
        return new double[] {Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim())};
    }

    /** Metres between two points (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The record nearest to lat/lng among rows whose lat/lng sit at the given columns. */
    public static String[] nearest(List<String[]> rows, int latCol, double lat, double lng) {
        String[] best = null;
        double bestD = Double.MAX_VALUE;
        for (String[] f : rows) {
            double d = distance(lat, lng, Double.parseDouble(f[latCol]), Double.parseDouble(f[latCol + 1]));
            if (d < bestD) {
                bestD = d;
                best = f;
            }
        }
        return best;
    }

    /** POIs whose name or address holds the keyword, in the city (code or name; empty = any). */
    public static List<String[]> findPois(String keyword, String city) {
        List<String[]> out = new ArrayList<String[]>();
        for (String[] f : POIS) {
            boolean inCity = city == null || city.length() == 0 || city.equals(f[2]) || f[3].contains(city) || city.contains(f[3]);
            if (inCity && (f[1].contains(keyword) || f[6].contains(keyword))) out.add(f);
        }
        return out;
    }
}
