/*
 * Adapts a list of raw response data items into a read-only java.util.List whose elements are
 * built on demand by the subclass's get(int), and keeps the response's included block and
 * pagination links alongside. size, isEmpty, iteration and both toArray forms read the wrapped
 * data list directly and call get for each position, so every element access goes through the
 * subclass. Mutating methods, search methods, listIterator and subList throw
 * IllegalArgumentException instead of returning a value.
 */
package com.talviren.android.cruiserapi.publicapi.model.result.list;

import com.talviren.android.cruiserapi.publicapi.model.result.CruiserDataItem;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserIncluded;
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserLinks;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class AbstractResultList<T> implements List<T> {
    /**
     * Stored as given rather than copied here, so size and iteration follow any later change to
     * the caller's list; the constructor guarantees it is not null.
     */
    protected final List<CruiserDataItem> data;
    /**
     * Handed to subclasses for use in get; the constructor accepts null here.
     */
    protected final CruiserIncluded included;
    /**
     * Null when built through the two-argument constructor, in which case both getLinks accessors
     * return null.
     */
    protected final CruiserLinks links;

    /**
     * Builds a fresh bidirectional cursor positioned before index 0, reading each element through
     * get(i). Example: on three items, next returns indexes 0, 1 and 2 and leaves cursor at 3;
     * previous then returns index 2 again and sets cursor to 2.
     */
    private ListIterator<T> createIterator() {
        return new ListIterator<T>() {
            private int cursor = 0;

            @Override
            public boolean hasNext() {
                // Compares against the live size on every call, so the end point moves if the data
                // list changes during iteration.
                return cursor != data.size();
            }

            @Override
            public T next() {
                int i = cursor;
                if (i >= data.size())
                    throw new NoSuchElementException();
                cursor = i + 1;
                return get(i);
            }

            @Override
            public boolean hasPrevious() {
                return cursor != 0;
            }

            @Override
            public T previous() {
                // The cursor steps back before reading, so a next followed by a previous returns
                // the same element twice.
                int i = cursor - 1;
                if (i < 0)
                    throw new NoSuchElementException();
                cursor = i;
                return get(cursor);
            }

            @Override
            public int nextIndex() {
                return cursor;
            }

            @Override
            public int previousIndex() {
                return cursor - 1;
            }

            @Override
            public void remove() {
                // The iterator only reads; each structural change through it throws.
                throw new IllegalArgumentException("Not implemented");
            }

            @Override
            public void set(T t) {
                throw new IllegalArgumentException("Not implemented");
            }

            @Override
            public void add(T t) {
                throw new IllegalArgumentException("Not implemented");
            }
        };
    }

    public AbstractResultList(List<CruiserDataItem> data, CruiserIncluded included) {
        this(data, included, null);
    }

    /**
     * Only data is checked; rejecting null here lets size, isEmpty and iteration use it without
     * further checks.
     */
    public AbstractResultList(List<CruiserDataItem> data, CruiserIncluded included, CruiserLinks links) {
        if (null == data)
            throw new IllegalArgumentException("data cannot be null");
        this.data = data;
        this.included = included;
        this.links = links;
    }

    public String getLinksPrev() {
        if (null == links)
            return null;
        return links.prev;
    }

    public String getLinksNext() {
        if (null == links)
            return null;
        return links.next;
    }

    @Override
    public Iterator<T> iterator() {
        // Hands out the list iterator from createIterator typed as a plain Iterator, even though
        // the listIterator methods themselves throw.
        return createIterator();
    }

    @Override
    public int size() {
        return data.size();
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        // Membership and index lookups throw as well, so a search has to iterate over the
        // elements.
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public Object[] toArray() {
        // Each slot is filled through get, so the array holds the converted elements rather than
        // the raw data items.
        Object[] array = new Object[data.size()];
        for (int i = 0; i < data.size(); i++) {
            array[i] = get(i);
        }
        return array;
    }

    @Override
    public <T1> T1[] toArray(T1[] t1s) {
        // A given array with fewer than size() slots is replaced by a new one of the same
        // component type. A longer array is not null-terminated after the last element.
        if (t1s.length < data.size())
            t1s = Arrays.copyOf(t1s, data.size());
        for (int i = 0; i < data.size(); i++) {
            // The cast is unchecked; if an element does not fit the array's runtime component
            // type, this store throws ArrayStoreException.
            t1s[i] = (T1) get(i);
        }
        return t1s;
    }

    @Override
    public boolean add(T t) {
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public boolean remove(Object o) {
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public boolean addAll(int i, Collection<? extends T> collection) {
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public void clear() {
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public T set(int i, T t) {
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public void add(int i, T t) {
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public T remove(int i) {
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public int indexOf(Object o) {
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public int lastIndexOf(Object o) {
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public ListIterator<T> listIterator() {
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public ListIterator<T> listIterator(int i) {
        throw new IllegalArgumentException("Not implemented");
    }

    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        throw new IllegalArgumentException("Not implemented");
    }
}
