package com.hn2046.wqds_consumer.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 节点ID
 *
 */
@Target({ElementType.FIELD})//这里设置注解可以作用在什么目标上面，属性上就是FIELD
@Retention(RetentionPolicy.RUNTIME)//注解的保留期限
public @interface TreeNodeId {
}
