/*
 * Scope annotation, retained at runtime, marking bindings that keep one instance per scoped
 * component.
 */
package com.peltenia.kforce.dagger.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
