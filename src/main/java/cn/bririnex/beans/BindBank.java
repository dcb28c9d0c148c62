package cn.bririnex.beans;

/**
 * The answer to binding a settlement card: only the status pair.
 */
public class BindBank extends BaseBean {
}
