package com.weltario.jita.http.resp;

/**
 * 只表示成功的应答，没有要读的字段
 */
public class ConstantBooleanResp {
}
