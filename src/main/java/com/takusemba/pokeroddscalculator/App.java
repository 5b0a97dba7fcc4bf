/*
 * Application class whose behaviour comes wholly from BaseApp; it declares no members of its own.
 */
package com.takusemba.pokeroddscalculator;

import app.di.BaseApp;

public class App extends BaseApp {}
