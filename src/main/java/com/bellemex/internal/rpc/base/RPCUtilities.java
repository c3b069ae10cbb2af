/*
 * Helpers for the RPC layer: turning declared RPC parameter types into Java classes in the same
 * order, and joining two object arrays into one.
 */
package com.bellemex.internal.rpc.base;

import com.bellemex.internal.rpc.classrepresentation.RPCMethodParameterType;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RPCUtilities {
	
	/**
	 * Maps STRING, NUMBER, ARRAY, HASHMAP and BOOLEAN to String, Number, List, HashMap and
	 * Boolean. Any other value adds nothing, so the result can be shorter than the input, and an
	 * empty list gives an empty array.
	 */
	public static Class[] convertRpcParameterTypeToClassType(final List<RPCMethodParameterType> rpcParameterTypeList) {
		ArrayList classTypeList = new ArrayList<Class>();
		
		Iterator itrRpcParameterTypeList = rpcParameterTypeList.iterator();
		while (itrRpcParameterTypeList.hasNext()) {
			RPCMethodParameterType rpcParamType = (RPCMethodParameterType) itrRpcParameterTypeList.next();
			
			switch (rpcParamType) {
				case STRING:
					classTypeList.add(String.class);
					break;
				
				case NUMBER:
					classTypeList.add(Number.class);
					break;
				
				case ARRAY:
					classTypeList.add(List.class);
					break;
					
				case HASHMAP:
					classTypeList.add(HashMap.class);
					break;
					
				case BOOLEAN:
					classTypeList.add(Boolean.class);
					break;
			}
		}
		
		return (Class[]) classTypeList.toArray(new Class[classTypeList.size()]);
	}
	
	/**
	 * Wraps the single type in a list so the mapping lives in one place; the result has one
	 * element, or none if the type has no case.
	 */
	public static Class[] convertRpcParameterTypeToClassType(final RPCMethodParameterType rpcParameterType) {
		
		ArrayList<RPCMethodParameterType> list = new ArrayList<RPCMethodParameterType>();
		list.add(rpcParameterType);
				
		return RPCUtilities.convertRpcParameterTypeToClassType(list);
	}
	
	/**
	 * A null argument returns the other array unchanged, so two nulls give null. The result takes
	 * array1's component type: String[] plus String[] gives a String[], while Object[] plus
	 * String[] gives an Object[].
	 */
	public static Object[] addAll(Object[] array1, Object[] array2) {
        if (array1 == null) {
            return array2;
        } else if (array2 == null) {
            return array1;
        }
        Class type1Comp = array1.getClass().getComponentType();

        Object joinedArray = Array.newInstance(type1Comp, array1.length + array2.length);

        System.arraycopy(array1, 0, joinedArray, 0, array1.length);

        // Appending a String[] to an Integer[] throws ArrayStoreException. That exception becomes
        // an IllegalArgumentException when array2's component type is not assignable to array1's;
        // otherwise the original is rethrown.
        try {
            System.arraycopy(array2, 0, joinedArray, array1.length, array2.length);
        } catch (ArrayStoreException ase) {
            // Check if problem was due to incompatible types
            final Class type1 = array1.getClass().getComponentType();
            final Class type2 = array2.getClass().getComponentType();

            if (!type1.isAssignableFrom(type2)) {
                throw new IllegalArgumentException("Cannot store " + type2.getName()
                        + " in an array of " + type1.getName());
            }
            throw ase; // No, so rethrow original
        }

        return (Object[]) joinedArray;
    }
}
