/*
 * Receives a filter choice as an attribute name and a selected value id.
 */
package cz.ixlatia.chef.ui.filter;

/**
 * 过滤器结果监听接口
 */
public interface FilterResultListener {
    void applyFilter(String attributeName, String attributeValue);
}
