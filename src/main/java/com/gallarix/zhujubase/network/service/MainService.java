/*
 * Declares an interface with no methods.
 */
package com.gallarix.zhujubase.network.service;

public interface MainService {

}
