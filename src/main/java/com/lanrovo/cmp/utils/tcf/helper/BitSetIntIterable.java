/*
 * Collects ids into a BitSet, one bit per id, and exposes them as the IAB library's IntIterable.
 * Each static factory starts a fresh BitSet and walks the given models, with a null list giving an
 * empty set. It keeps the models that pass its filter and sets their ids through set. The instance
 * then only reads that BitSet, which nothing outside holds. contains and the iterator answer from
 * the same bits, so duplicates count once and ids come out in ascending order.
 */
package com.lanrovo.cmp.utils.tcf.helper;

import com.iabtcf.utils.IntIterable;
import com.iabtcf.utils.IntIterator;
import com.lanrovo.cmp.models.Purpose;
import com.lanrovo.cmp.models.PurposeExternal;
import com.lanrovo.cmp.models.SpecialFeature;
import com.lanrovo.cmp.models.Vendor;
import com.lanrovo.cmp.models.VendorFake;

import java.util.BitSet;
import java.util.List;

/**
 * An ordered set of ids (purposes, vendors, features) as the TC string encoder takes them, built
 * from the consent tool's models. Ids below 1 have no place in a TC string and are left out.
 */
public class BitSetIntIterable extends IntIterable {

    /**
     * The BitSet grows to the highest id set, so its size follows the largest id rather than how
     * many ids there are.
     */
    private final BitSet mBits;

    private BitSetIntIterable(BitSet bits) {
        mBits = bits;
    }

    /**
     * Example: ids {5, 2, 5, 0, -10} set bits 2 and 5, which the iterator yields as 2 and then 5.
     */
    public static BitSetIntIterable from(int[] ids) {
        BitSet bits = new BitSet();
        for (int id : ids) {
            if (id > 0) {
                bits.set(id);
            }
        }
        return new BitSetIntIterable(bits);
    }

    public static BitSetIntIterable fromPurpose(List<? extends Purpose> purposes) {
        BitSet bits = new BitSet();
        if (purposes != null) {
            for (Purpose purpose : purposes) {
                set(bits, purpose.getId());
            }
        }
        return new BitSetIntIterable(bits);
    }

    public static BitSetIntIterable fromVendors(List<Vendor> vendors) {
        BitSet bits = new BitSet();
        if (vendors != null) {
            for (Vendor vendor : vendors) {
                set(bits, vendor.getId());
            }
        }
        return new BitSetIntIterable(bits);
    }

    public static BitSetIntIterable fromSpecialFeatures(List<SpecialFeature> features) {
        BitSet bits = new BitSet();
        if (features != null) {
            for (SpecialFeature feature : features) {
                set(bits, feature.getId());
            }
        }
        return new BitSetIntIterable(bits);
    }

    public static BitSetIntIterable fromPurposeExternal(List<? extends PurposeExternal> purposes) {
        BitSet bits = new BitSet();
        if (purposes != null) {
            for (PurposeExternal purpose : purposes) {
                set(bits, purpose.getId());
            }
        }
        return new BitSetIntIterable(bits);
    }

    /**
     * The external purposes, less those shown with the location layout.
     */
    public static BitSetIntIterable fromPurposeExternalWithoutLocation(List<? extends PurposeExternal> purposes) {
        BitSet bits = new BitSet();
        if (purposes != null) {
            for (PurposeExternal purpose : purposes) {
                // equalsIgnoreCase matches "location" in any case. A purpose whose layout is null
                // is kept, because equalsIgnoreCase(null) is false.
                if (!"location".equalsIgnoreCase(purpose.getLayout())) {
                    set(bits, purpose.getId());
                }
            }
        }
        return new BitSetIntIterable(bits);
    }

    /**
     * The IAB vendors that declare the given external purpose.
     */
    public static BitSetIntIterable fromVendorsEx(List<Vendor> vendors, int externalPurposeId) {
        BitSet bits = new BitSet();
        if (vendors != null) {
            for (Vendor vendor : vendors) {
                // A vendor is kept only when its external purpose list holds the given id. The int
                // is boxed for List.contains, so the match is by value.
                if (vendor.getExternalpurpose().contains(externalPurposeId)) {
                    set(bits, vendor.getId());
                }
            }
        }
        return new BitSetIntIterable(bits);
    }

    /**
     * The external (non IAB) vendors that declare the given external purpose.
     */
    public static BitSetIntIterable fromVendorsFake(List<VendorFake> vendors, int externalPurposeId) {
        BitSet bits = new BitSet();
        if (vendors != null) {
            for (VendorFake vendor : vendors) {
                // Uses the same filter as fromVendorsEx, applied to the VendorFake models.
                if (vendor.getExternalpurpose().contains(externalPurposeId)) {
                    set(bits, vendor.getId());
                }
            }
        }
        return new BitSetIntIterable(bits);
    }

    private static void set(BitSet bits, int id) {
        if (id > 0) {
            bits.set(id);
        }
    }

    @Override
    public boolean contains(int value) {
        // BitSet.get throws IndexOutOfBoundsException for a negative index, so negative values are
        // answered false first. Bit 0 is never set, so 0 is false as well.
        return value >= 0 && mBits.get(value);
    }

    @Override
    public IntIterator intIterator() {
        return new IntIterator() {
            // nextSetBit returns -1 when no bit is set at or after the index. An empty set
            // therefore starts with mNext at -1, and hasNext is false at once.
            private int mNext = mBits.nextSetBit(0);

            @Override
            public boolean hasNext() {
                return mNext >= 0;
            }

            @Override
            public int nextInt() {
                int current = mNext;
                // The iterator looks one bit ahead: with bits {2, 5}, returning 2 moves mNext to
                // 5, and returning 5 moves it to -1.
                mNext = mBits.nextSetBit(current + 1);
                return current;
            }
        };
    }
}
