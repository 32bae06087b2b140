/*
 * Declares no fields or methods; only the implicit no-argument constructor exists.
 */
package com.gallarix.zhujubase.network.entity.loginout;

public class LogoffEntity {
}
