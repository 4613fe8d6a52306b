// Stand-in for the chart library achartengine's PointStyle (obfuscated as org.achartengine.a.d).
package org.achartengine.a;

public enum d {
	POINT
}
