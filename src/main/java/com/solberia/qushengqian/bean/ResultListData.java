/*
 * ResponseData whose payload is a list of T; it adds no members.
 */
package com.solberia.qushengqian.bean;

import java.util.List;

public class ResultListData<T> extends ResponseData<List<T>> {
}
