/*
 * One Comparator class whose behaviour is chosen by comparatorId. Id 0 defers to the layout node Z
 * comparator, 1 orders by the int field b descending, and 2 orders by the long field b ascending.
 * Id 3 uses the natural order of the value a() returns, and any other id delegates to a
 * scan-result comparison. The five static instances hold ids 0 to 4.
 */
package androidx.compose.ui.node;

import android.net.wifi.ScanResult;

import com.my.target.g5_2;

import f4.c_2;

import java.util.Comparator;

import n4.d_2;

import o6.a0_2;

public final class SortComparators implements Comparator {
    public final int comparatorId;
    public static final SortComparators layoutNodeComparator = new SortComparators(0);
    public static final SortComparators intFieldComparator = new SortComparators(1);
    public static final SortComparators longFieldComparator = new SortComparators(2);
    public static final SortComparators stringKeyComparator = new SortComparators(3);
    public static final SortComparators scanResultComparator = new SortComparators(4);

    public SortComparators(int comparatorId) {
        this.comparatorId = comparatorId;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int id = this.comparatorId;
        if (id == 0) {
            return LayoutNode$ZComparator$1.INSTANCE.compare((LayoutNode) obj, (LayoutNode) obj2);
        }
        if (id == 1) {
            // The arguments are swapped in Integer.compare, so an element with b=5 sorts before
            // one with b=2.
            c_2.a_2 first = (c_2.a_2) obj;
            // Descending order
            return Integer.compare(((c_2.a_2) obj2).b, first.b);
        }
        if (id == 2) {
            d_2 first = (d_2) obj;
            d_2 second = (d_2) obj2;
            // Long.compare avoids the overflow that subtracting two longs could give.
            return Long.compare(first.b, second.b);
        }
        if (id == 3) {
            a0_2.c_2 first = (a0_2.c_2) obj;
            a0_2.c_2 second = (a0_2.c_2) obj2;
            return first.a().compareTo(second.a());
        }
        return g5_2.e_2.a((ScanResult) obj, (ScanResult) obj2);
    }
}
