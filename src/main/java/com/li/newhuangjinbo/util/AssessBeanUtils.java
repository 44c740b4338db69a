package com.li.newhuangjinbo.util;

/**
 * Holds an evaluation before it is uploaded (ValueActivity keeps one).
 */
public class AssessBeanUtils {
}
