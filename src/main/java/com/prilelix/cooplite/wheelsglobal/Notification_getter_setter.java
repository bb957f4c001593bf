/*
 * Holds the fields of one booking notification as plain strings. The pickup and the destination
 * each come as a name or id, a latitude-longitude pair and a pincode. Alongside these sit the
 * service, the passenger count, the model, and the pickup and return dates and times.
 * NotificationClick reads entry 0 of ShareData's list of these objects. It treats the literal text
 * "null" in the location fields as not set, and picks which of the three location forms to show
 * from that.
 */
package com.prilelix.cooplite.wheelsglobal;

public class Notification_getter_setter {
	String service, departure ;
	String destinationId;
	String pax, pickDate, pickTime, returnDate, returnTime;
	String depLat, depLong, destLat, destLong;
	String deptPincode,destPincode;
	String model;

	/**
	 * Arguments are positional and all String, so callers must match this exact order, which
	 * differs from the field declarations. A swap compiles without error and shows the wrong
	 * values. The departure pincode comes fifth, after its coordinates, and model sits between pax
	 * and pickDate.
	 */
	public Notification_getter_setter(String service, String departure,
			String depLat, String depLong, String deptPincode,
			String destinationId, String destLat, String destLong,
			String destPincode,String pax, String model, String pickDate,
			String pickTime, String returnDate, String returnTime) {
		super();
		this.service = service;
		this.departure = departure;
		this.depLat = depLat;
		this.depLong = depLong;
		this.deptPincode = deptPincode;
		this.destinationId = destinationId;
		this.destLat = destLat;
		this.destLong = destLong;
		this.destPincode = destPincode;
		this.pax = pax;
		this.model = model;
		this.pickDate = pickDate;
		this.pickTime = pickTime;
		this.returnDate = returnDate;
		this.returnTime = returnTime;
	}

	/**
	 * Getters and setters only read and write the fields; nothing is checked, so null or "null"
	 * passes through unchanged.
	 */
	public String getDepLat() {
		return depLat;
	}

	public String getDepLong() {
		return depLong;
	}

	public String getDeparture() {
		return departure;
	}

	public String getDeptPincode() {
		return deptPincode;
	}

	public String getDestLat() {
		return destLat;
	}

	public String getDestLong() {
		return destLong;
	}

	public String getDestPincode() {
		return destPincode;
	}

	public String getDestinationId() {
		return destinationId;
	}

	public String getModel() {
		return model;
	}
	
	public String getPax() {
		return pax;
	}

	public String getPickDate() {
		return pickDate;
	}

	public String getPickTime() {
		return pickTime;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public String getReturnTime() {
		return returnTime;
	}
 
	public String getService() {
		return service;
	}

	public void setDepLat(String depLat) {
		this.depLat = depLat;
	}

	public void setDepLong(String depLong) {
		this.depLong = depLong;
	}

	public void setDeparture(String departure) {
		this.departure = departure;
	}

	public void setDeptPincode(String deptPincode) {
		this.deptPincode = deptPincode;
	}

	public void setDestLat(String destLat) {
		this.destLat = destLat;
	}

	public void setDestLong(String destLong) {
		this.destLong = destLong;
	}

	public void setDestPincode(String destPincode) {
		this.destPincode = destPincode;
	}

	public void setDestinationId(String destinationId) {
		this.destinationId = destinationId;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setPax(String pax) {
		this.pax = pax;
	}

	public void setPickDate(String pickDate) {
		this.pickDate = pickDate;
	}

	public void setPickTime(String pickTime) {
		this.pickTime = pickTime;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public void setReturnTime(String returnTime) {
		this.returnTime = returnTime;
	}

	public void setService(String service) {
		this.service = service;
	}

}
