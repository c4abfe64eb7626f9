/*
 * A list of IdNameEntity values whose Object-typed contains, indexOf, lastIndexOf and remove first
 * check that the argument is an IdNameEntity. If it is not, they return false or -1 without
 * searching. The IdNameEntity-typed overloads pass straight to ArrayList. removeAt and
 * removeAtIndex are aliases for positional removal, and getSize is an alias for size.
 */
package com.rendalix.repositories.api.response;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

@StabilityInferred(parameters = 1)
public final class ContractClientsResponse extends ArrayList<IdNameEntity> {
    public static final int $stable = 0;

    public boolean contains(IdNameEntity element) {
        return super.contains(element);
    }

    public int indexOf(IdNameEntity element) {
        return super.indexOf(element);
    }

    public int lastIndexOf(IdNameEntity element) {
        return super.lastIndexOf(element);
    }

    /**
     * An int argument selects ArrayList.remove(int), so this removes by position rather than by
     * value. It throws IndexOutOfBoundsException outside 0 to size minus one.
     */
    public final IdNameEntity removeAtIndex(int index) {
        return remove(index);
    }

    public boolean remove(IdNameEntity element) {
        return super.remove(element);
    }

    public IdNameEntity removeAt(int index) {
        return remove(index);
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final boolean contains(Object obj) {
        // Null also fails instanceof, so a lookup through this Object overload reports null as
        // absent even when the list stores a null element.
        if (!(obj instanceof IdNameEntity)) {
            return false;
        }
        return super.contains((IdNameEntity) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof IdNameEntity)) {
            return -1;
        }
        return super.indexOf((IdNameEntity) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof IdNameEntity)) {
            return -1;
        }
        return super.lastIndexOf((IdNameEntity) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof IdNameEntity)) {
            return false;
        }
        return super.remove((IdNameEntity) obj);
    }

    @Override
    public final int size() {
        return super.size();
    }
}
