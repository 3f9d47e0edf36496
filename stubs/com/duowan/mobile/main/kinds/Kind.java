// Stand-in for the A/B-test framework (plain): the marker type of its test groups.
package com.duowan.mobile.main.kinds;

public interface Kind {
}
