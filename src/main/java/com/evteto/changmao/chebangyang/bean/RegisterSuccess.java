package com.evteto.changmao.chebangyang.bean;

/**
 * Reply of the register and third-party binding requests, read by RegisterActivity and
 * CheckThirdLoginActivity: the same account data as the login reply.
 */
public class RegisterSuccess extends LoginSuccess {
}
