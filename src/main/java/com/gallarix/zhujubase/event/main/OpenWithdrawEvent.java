package com.gallarix.zhujubase.event.main;

/**
 * 提现
 */
public class OpenWithdrawEvent {
}
