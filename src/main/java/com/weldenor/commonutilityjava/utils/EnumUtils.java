/*
 * Parses an enum constant by name after trimming and uppercasing it, returning null for a null
 * class or value or for an unknown name instead of throwing.
 */
package com.weldenor.commonutilityjava.utils;

public class EnumUtils
    {
        public static <T extends Enum<T>> T parseEnum(final Class<T> clazz, String enumValue) 
            {
                T value = null;
                if (clazz != null && enumValue != null) 
                    {
                        try 
                            {
                                value = Enum.valueOf(clazz, enumValue.trim().toUpperCase());
                            }
                        catch (IllegalArgumentException ignored) 
                            {
                            }
                    }
                return value;
            }
    }
