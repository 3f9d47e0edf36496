/*
 * Record of one subscription request, its service types plus ssids, that ProtocolProcessor keeps
 * so it can unsubscribe everything later.
 */
package com.yy.mobile.sdkwrapper.servicespi;

import java.util.Arrays;
import java.util.List;

public class SubscribeInfo {
    public int[] subscribeTypes;
    public List<Long> ssids;

    SubscribeInfo(int[] subscribeTypes, List<Long> ssids) {
        this.subscribeTypes = subscribeTypes;
        this.ssids = ssids;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        if (o instanceof SubscribeInfo) {
            List<Long> compareSsids = ((SubscribeInfo) o).ssids;
            int[] compareTypes = ((SubscribeInfo) o).subscribeTypes;

            if (listsEqual(this.ssids, compareSsids) && Arrays.equals(compareTypes, this.subscribeTypes)) {
                return true;
            }

            return false;
        }

        return false;
    }

    /**
     * Compares by membership only, so [10, 20] equals [20, 10] and [10, 10, 20]. A null list on
     * either side gives false, so two records with null ssids are unequal.
     */
    private boolean listsEqual(List<Long> list, List<Long> list1) {
        if (list == null || list1 == null) {
            return false;
        }

        if (list.containsAll(list1) && list1.containsAll(list)) {
            return true;
        }

        return false;
    }
}
