/*
 * An empty base class whose only contribution is the Serializable marker, which every subclass
 * inherits.
 */
package com.gallarix.zhujubase.network.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
