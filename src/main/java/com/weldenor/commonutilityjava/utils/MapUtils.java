package com.weldenor.commonutilityjava.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapUtils 
    {
    
        /**
         * A copy of the map whose iteration follows the values in ascending order. Entries with
         * equal values keep the order they had in the given map.
         */
        public static <K, V extends Comparable<? super V>> Map<K, V> sortByValue(Map<K, V> map) 
            {
                List<Map.Entry<K, V>> entries = new ArrayList<>(map.entrySet());
                entries.sort(Map.Entry.comparingByValue());
                Map<K, V> sorted = new LinkedHashMap<>();
                for (Map.Entry<K, V> entry : entries) 
                    {
                        sorted.put(entry.getKey(), entry.getValue());
                    }
                return sorted;
            }
    }
